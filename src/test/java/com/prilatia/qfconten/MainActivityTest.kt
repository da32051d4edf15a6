/*
 * Starts the main screen with a step counter present and checks its four tabs and their colour and
 * icon swaps. It also checks the step tracker's wiring and that a failed data load reaches the
 * log.
 */
package com.prilatia.qfconten

import android.content.*
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.widget.*
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.prilatia.qfconten.step.StepTracker
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun tabsSwapColourAndIconStepsAreCountedAndALoadFailureIsLogged() {
        val app = RuntimeEnvironment.getApplication()
        val sensors = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Added before the activity starts so StepTracker.start finds a sensor and registers.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(4, tabs.tabCount)
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        // Swiping is disabled, and each createFragment call must build a fresh fragment.
        assertFalse(pager.isUserInputEnabled)
        (pager.adapter as FragmentStateAdapter).run { assertNotSame(createFragment(1), createFragment(1)) }

        fun check(position: Int, color: Int, icon: Int) {
            val view = tabs.getTabAt(position)!!.customView!!
            assertEquals(main.getColor(color), view.findViewById<TextView>(R.id.tab_text).currentTextColor)
            val drawable = view.findViewById<ImageView>(R.id.tab_icon).drawable
            assertEquals(icon, shadowOf(drawable).createdFromResId)
        }
        check(0, R.color.main_tab_color_selected, R.drawable.tab_first_selected)
        tabs.getTabAt(2)!!.select()
        check(2, R.color.main_tab_color_selected, R.drawable.tab_third_selected)
        // Selecting tab 2 returns tab 0 to its normal colour and icon.
        check(0, R.color.main_tab_color_normal, R.drawable.tab_first_normal)

        val tracker = StepTracker.getInstance(app)
        // The singleton the activity started is the one registered with the sensor manager.
        assertTrue(shadowOf(sensors).hasListener(tracker))
        val counter = sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
        // A reading of 42 becomes 42 steps.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, floatArrayOf(42f)).build())
        assertEquals(42, tracker.steps)

        val deadline = System.currentTimeMillis() + 10_000
        // The load runs on the IO dispatcher. The test therefore idles the main looper and polls
        // for up to 10 s, until a log line appears carrying MalformedURLException's "no protocol"
        // text.
        while (ShadowLog.getLogsForTag("").none { "no protocol" in it.msg } && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(ShadowLog.getLogsForTag("").any { "no protocol" in it.msg })
    }
}
