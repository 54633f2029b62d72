/*
 * Item decoration for a grid of columnNumber columns that sets each item's offsets from its
 * adapter position. Outer edges get the full spaceSize and inner edges get half, so two
 * neighbouring halves add up to about one full gap.
 */
package com.obtadex.datumgroup.gis_ro_new.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(context: Context, private val dimenRes: Int,
                              private val columnNumber: Int)
    : RecyclerView.ItemDecoration() {

    private val spaceSize: Int = context.resources.getDimensionPixelSize(dimenRes)
    /**
     * Integer division: a 5 px size gives halves of 2, so inner gaps are 4 px.
     */
    private val spaceHalf = spaceSize / 2
    private val lastColumnIndex = columnNumber - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val index = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        val column = index % columnNumber

        // The first-row check wins, so a grid with a single row gets only half bottom space.
        if (index < columnNumber) {
            outRect.top = spaceSize
            outRect.bottom = spaceHalf
        } else if (index + columnNumber >= itemCount) {
            outRect.top = spaceHalf
            outRect.bottom = spaceSize
        } else {
            outRect.top = spaceHalf
            outRect.bottom = spaceHalf
        }

        // With a single column every item is column 0, so it gets a full left space and a half
        // right space.
        if (column == 0) {
            outRect.left = spaceSize
            outRect.right = spaceHalf
        } else if (column == lastColumnIndex) {
            outRect.left = spaceHalf
            outRect.right = spaceSize
        } else {
            outRect.left = spaceHalf
            outRect.right = spaceHalf
        }
    }

}
