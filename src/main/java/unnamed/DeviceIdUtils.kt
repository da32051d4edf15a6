/*
 * Reads the device's ANDROID_ID setting, or an empty string when none.
 */
package unnamed

import android.content.Context
import android.provider.Settings

object DeviceIdUtils {
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
}
