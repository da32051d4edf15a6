/*
 * Starts whichever activity the manifest marks as launcher and prints the visible texts of its
 * window and of the latest dialog.
 */
package com.prilatia.qfconten

import android.view.*
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowDialog

/** The start command (see README): launches the manifest's launcher activity and prints what shows. */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    /**
     * Walks the view tree depth first, collecting every TextView's text in child order.
     */
    private fun texts(v: View): List<CharSequence> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text)

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()
        println("Screen: ${screen.javaClass.simpleName} ${texts(screen.window.decorView)}")
        // Prints a dialog line only when the screen has shown one.
        ShadowDialog.getLatestDialog()?.let { println("Dialog: ${texts(it.window!!.decorView)}") }
    }
}
