/*
 * Adds vertical gaps to RecyclerView items: each item gets 20dp below it, and the item at layout
 * position 0 also gets 20dp above it.
 */
package com.midaza.shortvideo.greathit

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    private var spacing: Int = dpToPx(20f)

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        // 设置底部间隔
        outRect.bottom = spacing
        // 如果是第一项，设置顶部间隔
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing
        }
    }

    // 将 dp 值转换为像素值
    private fun dpToPx(dp: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        // Adding 0.5 rounds to the nearest pixel: at density 2.625, 20dp gives 52.5 + 0.5 = 53px.
        return (dp * density + 0.5f).toInt()
    }

}
