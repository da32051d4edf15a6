package unnamed

import android.content.Context
import android.content.pm.PackageManager

import com.blankj.utilcode.util.SPUtils

object ChannelUtils {
    private const val KEY_ORIGINAL_CHANNEL = "key_original_channel"

    fun getChannel(context: Context): String = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        .metaData?.getString("CHANNEL").orEmpty()

    /** The first channel this install saw, kept when an update comes from another channel. */
    fun getOriginalChannel(context: Context): String {
        val prefs = SPUtils.getInstance()
        return prefs.getString(KEY_ORIGINAL_CHANNEL).ifEmpty {
            getChannel(context).also { prefs.put(KEY_ORIGINAL_CHANNEL, it) }
        }
    }
}
