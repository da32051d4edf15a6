/*
 * Checks the offsets SpaceItemDecoration gives a vertical two-item list at a fixed density. The
 * first item is spaced above and below, the second only below.
 */
package com.midaza.shortvideo.greathit

import android.graphics.Rect
import android.view.*
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class SpaceItemDecorationTest {

    @Test
    @Config(qualifiers = "420dpi")
    fun spacesBelowEveryItemAndAboveTheFirstOnly() {
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = 2
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context)) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        // Measuring and laying out at 500 by 500 px makes the list create and attach both item
        // views, so getChildAt returns them.
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 500, 500)

        // 20dp at density 2.625 is 52.5 px, rounded to 53.
        val offsets = (0..1).map { Rect().apply { SpaceItemDecoration().getItemOffsets(this, list.getChildAt(it), list, RecyclerView.State()) } }
        assertEquals(Rect(0, 53, 0, 53), offsets[0])
        // Top stays 0 from the second item on, so adjacent items are separated by one 53 px gap.
        assertEquals(Rect(0, 0, 0, 53), offsets[1])
    }
}
