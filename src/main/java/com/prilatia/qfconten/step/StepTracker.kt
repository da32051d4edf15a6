/*
 * Keeps one process-wide listener on the step-counter sensor. getInstance builds it lazily, start
 * registers it, and each sensor event overwrites steps with the latest reading.
 */
package com.prilatia.qfconten.step

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

/** Counts steps from the step-counter sensor, once started. */
class StepTracker private constructor(context: Context) : SensorEventListener {

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    /** The sensor's count: steps since the device last booted. */
    var steps = 0
        private set

    fun start() {
        // On a device without a step counter, start does nothing and steps stays 0.
        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // The sensor reports a float total, and truncation keeps whole steps, so 42.0f becomes 42.
        steps = event.values[0].toInt()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    companion object {
        @Volatile
        private var instance: StepTracker? = null

        fun getInstance(context: Context): StepTracker = instance ?: synchronized(this) {
            // Checked again inside the lock so two racing callers build one instance; the
            // application context holds no activity.
            instance ?: StepTracker(context.applicationContext).also { instance = it }
        }
    }
}
