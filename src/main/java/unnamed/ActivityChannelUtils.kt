package unnamed

import com.blankj.utilcode.util.SPUtils

object ActivityChannelUtils {
    /** The stored campaign channel, empty when there is none. */
    fun getActivityChannel(): String = SPUtils.getInstance().getString("key_activity_channel")
}
