/*
 * RecyclerView adapter built on MyAdapter that paints item backgrounds in a repeating four-colour
 * cycle. It also limits each title to the number of lines that fit its laid-out height. The height
 * check waits for the first global layout after a holder is created and then unregisters itself.
 * It therefore runs once per created holder, not once per bind, and recycled holders keep the
 * limit from that first pass.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment.news

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import com.obtadex.datumgroup.gis_ro_new.R
import com.obtadex.datumgroup.gis_ro_new.adapter.MyAdapter

class ColorfulPostAdapter<T, P>(
    layout: Int,
    presenter: P
) : MyAdapter<T, P>(layout, presenter) {

    /**
     * Reassigned on every holder creation, so it only ever refers to the most recently created
     * title.
     */
    private lateinit var titleTextView: TextView

    private lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    private val colorArray = arrayOf(
        R.color.colorful_background_1,
        R.color.colorful_background_2,
        R.color.colorful_background_3,
        R.color.colorful_background_4
    )

    private val numberOfColors = colorArray.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAdapter<T, P>.ViewHolder {
        val viewHolder: ViewHolder = super.onCreateViewHolder(parent, viewType)
        titleTextView = viewHolder.binding.root.findViewById(R.id.title)
        // Local copy captured by the listener, so each listener works on its own holder's title
        // rather than whatever the field holds later.
        val holderTitle = titleTextView
        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Integer division counts whole lines that fit. For example, a height of 130 with
                // a lineHeight of 40 gives 3.
                val lines = holderTitle.height / holderTitle.lineHeight
                holderTitle.maxLines =
                    if (lines == 0) 3 else lines // при первой разметке высота вьюхи может быть 0, тогда берём 3 строки
                // Unregisters after one pass so later relayouts do not recompute maxLines.
                holderTitle.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }

        titleTextView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)

        return viewHolder
    }

    override fun onBindViewHolder(holder: MyAdapter<T, P>.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val colorRes: Int = getBackgroundColorForPosition(position)

        holder.binding.root.setBackgroundResource(colorRes)
    }

    private fun getBackgroundColorForPosition(position: Int): Int {
        // The colour wraps every four items. For example, position 5 gives index 1, the second
        // background.
        val colorIndex = position % numberOfColors

        return colorArray[colorIndex]
    }
}
