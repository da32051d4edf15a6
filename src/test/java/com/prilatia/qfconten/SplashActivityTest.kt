/*
 * Covers the first-launch consent flow. Confirming stores a consent flag and opens the main
 * screen, and later launches skip the dialog. Cancelling finishes without storing consent or
 * starting anything.
 */
package com.prilatia.qfconten

import android.app.Activity
import android.content.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Starts the launcher activity from the manifest, as Android does. */
    private fun launch(): Activity = Robolectric.buildActivity(
        SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)
    ).setup().get()

    private fun tapDialogButton(id: Int) = ShadowDialog.getLatestDialog().findViewById<android.view.View>(id).performClick()

    @Test
    fun confirmStoresConsentAndOpensMainThenLaterLaunchesSkipTheDialog() {
        val splash = launch()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        tapDialogButton(R.id.launch_confirm)
        // Consent is read back from the app's shared preferences.
        assertTrue(app.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("", false))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)

        // Clearing the recorded dialogs lets the next check see only what the second launch shows.
        ShadowDialog.reset()
        val again = launch()
        // With consent stored, the second launch opens the main screen directly.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component?.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun cancelClosesTheAppWithoutConsent() {
        val splash = launch()
        tapDialogButton(R.id.launch_cancel)
        assertTrue(splash.isFinishing)
        // Cancelling starts no activity.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(app.getSharedPreferences("", Context.MODE_PRIVATE).getBoolean("", false))
    }
}
