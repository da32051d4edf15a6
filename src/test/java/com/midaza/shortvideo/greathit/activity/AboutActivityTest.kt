/*
 * Drives the about screen under Robolectric. A run of taps on the app name reveals a device-info
 * line, and a tap on that line copies it to the clipboard. The policy rows open their pages, and
 * the back button finishes the screen.
 */
package com.midaza.shortvideo.greathit.activity

import android.content.*
import android.os.Looper
import android.view.*
import android.widget.*
import com.midaza.shortvideo.greathit.R
import com.prilatia.qfconten.WebActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    private val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()

    private fun tap(id: Int) {
        about.findViewById<View>(id).performClick()
        // Idling the main looper runs whatever the click posted before the assertions look.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** ToastUtils shows its text in a view of its own. */
    private fun latestToast() =
        ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun versionNameTapsRevealTheInfoWhichIsCopied() {
        assertEquals("Version 1.0", about.findViewById<TextView>(R.id.about_app_version).text)
        val info = about.findViewById<TextView>(R.id.app_info)
        // Eight taps raise four toasts, the last counting zero taps left, while the info stays
        // hidden; the ninth tap shows it.
        repeat(8) { tap(R.id.about_app_name) }
        assertEquals(4, ShadowToast.shownToastCount())
        assertEquals("还有0展示设备信息", latestToast())
        assertEquals(View.GONE, info.visibility)
        tap(R.id.about_app_name)
        assertEquals(View.VISIBLE, info.visibility)
        assertTrue(info.text.startsWith("渠道：official===official 活动渠道： 设备:"))
        // The text ends with the SDK version, taken from the service implementation registered
        // under META-INF/services.
        assertTrue(info.text.endsWith("sdk版本:stand-in "))

        tap(R.id.app_info)
        val clipboard = about.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(info.text, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", latestToast())
    }

    @Test
    fun policyRowsOpenTheirPagesAndBackCloses() {
        tap(R.id.about_proto)
        val agreement = shadowOf(about).nextStartedActivity
        assertEquals(WebActivity::class.java.name, agreement.component?.className)
        // The URLs come from string resources and travel under the same extra key WebActivity
        // reads.
        assertEquals("https://cdn.example/static/user_agreement.html", agreement.getStringExtra("REZU"))
        tap(R.id.about_privacy)
        assertEquals("https://cdn.example/static/privacy_policy.html", shadowOf(about).nextStartedActivity.getStringExtra("REZU"))
        tap(R.id.about_back)
        assertTrue(about.isFinishing)
    }
}
