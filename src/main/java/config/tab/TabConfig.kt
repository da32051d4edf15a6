package config.tab

import com.prilatia.qfconten.R

/** The main screen's four tabs: their titles, and their icons when normal and when selected. */
object TabConfig {
    fun titles() = listOf("首页", "歌曲", "练唱", "我的")

    fun normalIcons() = listOf(
        R.drawable.tab_first_normal,
        R.drawable.tab_second_normal,
        R.drawable.tab_third_normal,
        R.drawable.tab_fourth_normal,
    )

    fun selectedIcons() = listOf(
        R.drawable.tab_first_selected,
        R.drawable.tab_second_selected,
        R.drawable.tab_third_selected,
        R.drawable.tab_fourth_selected,
    )
}
