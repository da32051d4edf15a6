/*
 * Thin wrappers over the default SPUtils store for boolean and integer values; each getter returns
 * the given default when the key is absent.
 */
package unnamed

import com.blankj.utilcode.util.SPUtils

object PrefsUtils {
    fun getBoolean(key: String, defaultValue: Boolean) = SPUtils.getInstance().getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = SPUtils.getInstance().put(key, value)

    fun getInt(key: String, defaultValue: Int) = SPUtils.getInstance().getInt(key, defaultValue)

    fun putInt(key: String, value: Int) = SPUtils.getInstance().put(key, value)
}
