/*
 * Builds a scrollable strip of tool buttons from a list of menu items: a bottom row in portrait, a
 * right-side column in landscape. For a drop-down item it also opens a box of child buttons next
 * to that item. getButtonView turns each item into a Button or ToggleButton, and its click
 * handlers close any open drop box, update the item's state and then call the item's listener.
 * showDropMenu places the box along the scroll axis and scrolls the strip when the box would run
 * past either end. Scroll, item and box offsets are cached in fields so saveState and restoreState
 * can rebuild the layout before views report real positions. destroy clears the listeners and the
 * binding, so no other method may be called after it.
 */
package com.obtadex.datumgroup.gis_ro_new.bottommenu

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.widget.Button
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ToggleButton
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.obtadex.datumgroup.gis_ro_new.R
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentMapToolsBinding

/**
 * Keys carry the package prefix so they stay distinct from other entries in the same saved-state
 * Bundle.
 */
private const val PACKAGE_NAME = "com.obtadex.datumgroup.gis_ro_new.bottommenu."
private const val EXTRA_SCROLL_POSITION = PACKAGE_NAME + "scroll_position"
private const val EXTRA_DROPPED_MENU_POSITION = PACKAGE_NAME + "dropped_menu_position"
private const val EXTRA_ITEM_IN_SCROLL_POSITION = PACKAGE_NAME + "item_in_scroll_position"
private const val EXTRA_DROPPED_MENU_INDEX = PACKAGE_NAME + "dropped_menu_index"

class BottomMenuController(
        private var _binding: FragmentMapToolsBinding?,
        private var menuItems: List<ToolMenuItem>
) {

    /**
     * Throws once destroy() has set _binding to null.
     */
    private val binding get() = _binding!!
    private val context get() = binding.root.context
    private val resources get() = context.resources

    /**
     * Read once at construction, so every later layout and scroll choice uses this orientation.
     */
    private val isPortraitOrientation
            = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /**
     * Cached root width in portrait or height in landscape; 0 means not yet measured (see
     * getMenuDisplaySideSize).
     */
    private var measuredScreenSize = 0

    /**
     * While nonzero, getScrolledPosition returns this instead of the live scroll offset;
     * restoreState's posted block resets it to 0.
     */
    private var savedScrolledPosition: Int = 0
    /**
     * Last nonzero item offset, used as a fallback when a view reports 0.
     */
    private var savedItemInScrollPosition = 0f
    /**
     * Last nonzero button position used to place the drop box, used as a fallback when the live
     * position is 0.
     */
    private var savedDroppedMenuPosition = 0f

    init {
        // touching the scroll area closes any dropped menu
        getScrollView().setOnTouchListener { _, _ ->
            closeDroppedMenus()
            // Returning false leaves the touch to the scroll view, so the strip still scrolls.
            false
        }
        val margins = resources.getDimension(R.dimen.bottom_menu_item_vertical_space).toInt()
        val horizontalMargins = resources.getDimension(R.dimen.bottom_menu_item_horizontal_space).toInt()

        val widthParam = LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT)
        // One LayoutParams instance is shared by all top-level buttons.
        widthParam.setMargins(horizontalMargins, margins, horizontalMargins, margins)

        menuItems.forEach { item ->
            val button = getButtonView(context, widthParam, item)
            binding.bottomMenuContainer.addView(button)
        }
    }

    fun saveState(outState: Bundle) {
        outState.putInt(EXTRA_SCROLL_POSITION, getScrolledPosition())
        outState.putFloat(EXTRA_DROPPED_MENU_POSITION, savedDroppedMenuPosition)
        outState.putFloat(EXTRA_ITEM_IN_SCROLL_POSITION, savedItemInScrollPosition)
        // -1 when no menu is dropped; restoreState only reopens a menu for an index of 0 or more.
        outState.putInt(EXTRA_DROPPED_MENU_INDEX, getDroppedMenuIndex())
    }

    fun restoreState(savedState: Bundle) {
        savedScrolledPosition = savedState.getInt(EXTRA_SCROLL_POSITION)
        savedItemInScrollPosition = savedState.getFloat(EXTRA_ITEM_IN_SCROLL_POSITION)
        savedDroppedMenuPosition = savedState.getFloat(EXTRA_DROPPED_MENU_POSITION)
        val droppedMenuIndex = savedState.getInt(EXTRA_DROPPED_MENU_INDEX)

        // Deferred with post, so the scroll change and drop box are applied in a later main-thread
        // message instead of during restore.
        binding.root.post {
            setScrolledPosition(savedScrolledPosition)
            savedScrolledPosition = 0
            if (droppedMenuIndex >= 0) {
                // Relies on menuItems having the same order as when the state was saved; child
                // views match by index because init adds one view per item in list order.
                val itemWithDropDownMenu = menuItems[droppedMenuIndex] as DropDownToolMenuItem
                itemWithDropDownMenu.dropMenu(true)
                val clicked = binding.bottomMenuContainer.getChildAt(droppedMenuIndex)
                showDropMenu(clicked, itemWithDropDownMenu)
            }
            menuItems.forEach { if (it is DropDownToolMenuItem) it.validateActive() }
        }
    }

    fun destroy() {
        getScrollView().setOnTouchListener(null)
        menuItems.forEach { menuItem ->
            if (menuItem is ToggledToolMenuItem) {
                menuItem.getViewReference()?.setOnCheckedChangeListener(null)
                menuItem.setViewReference(null)
            }
        }
        _binding = null
    }

    private fun getButtonView(
            context: Context,
            widthParam: LinearLayout.LayoutParams,
            item: ToolMenuItem
    ): View {
        // DropDownToolMenuItem must be tested before ToggledToolMenuItem because it is a subtype;
        // in the reverse order drop-downs would become plain toggles.
        return when (item) {
            is SingleEventToolMenuItem -> Button(
                    ContextThemeWrapper(context, R.style.BottomMenuItem),
                    null,
                    0
            ).apply {
                background = ContextCompat.getDrawable(context, item.icon)
                layoutParams = widthParam
                isClickable = true
                isFocusable = true
                setOnClickListener {
                    closeDroppedMenus()
                    item.listener?.onItemClick(it, item)
                }
            }

            is DropDownToolMenuItem -> ToggleButton(
                    ContextThemeWrapper(context, R.style.BottomMenuItem),
                    null,
                    0
            ).apply {
                background = ContextCompat.getDrawable(context, item.icon)
                layoutParams = widthParam
                isClickable = true
                isFocusable = true
                setOnClickListener {
                    // Read before closeDroppedMenus resets stateDropped, so clicking an already
                    // open item closes it.
                    val wantToShow = !item.stateDropped
                    closeDroppedMenus()
                    item.stateDropped = wantToShow
                    // When wantToShow is false this only scrolls the item into view, and the box
                    // stays hidden from closeDroppedMenus.
                    showDropMenu(it, item)
                    item.listener?.onItemClick(it, item)
                }
                item.setViewReference(this)
            }

            is ToggledToolMenuItem -> ToggleButton(
                    ContextThemeWrapper(context, R.style.BottomMenuItem),
                    null,
                    0
            ).apply {
                background = ContextCompat.getDrawable(context, item.icon)
                layoutParams = widthParam
                isClickable = true
                isFocusable = true
                isChecked = item.stateActive
                setOnClickListener {
                    val wantToActive = !item.stateActive
                    // Must run before closeDroppedMenus, because it only looks at menus that are
                    // still dropped.
                    resetToggleActiveOnCompetition()
                    item.setActive(wantToActive)
                    closeDroppedMenus()
                    (it as ToggleButton).isChecked = wantToActive
                    item.listener?.onItemClick(it, item)
                }
                item.setViewReference(this)
            }

            else -> throw ClassCastException("Unknown type on ToolMenuItem = $item")
        }
    }

    private fun getScrollView(): View =
        if (isPortraitOrientation)
            /**
             * The binding field for the current orientation must exist, or !! throws.
             */
            binding.bottomScrollMenu!!
        else
            binding.rightSideScrollMenu!!

    private fun closeDroppedMenus() {
        binding.bottomMenuDropBox.visibility = View.GONE

        menuItems.forEach { menuItem ->
            if (menuItem is DropDownToolMenuItem && menuItem.stateDropped) {
                menuItem.stateDropped = false
                // The button stays checked while one of its children is active.
                menuItem.getViewReference()?.isChecked = menuItem.hasActiveIndex()
            }
        }
    }

    /**
     * For each dropped menu flagged as competing, turns off all of its toggled children before
     * another toggle is activated.
     */
    private fun resetToggleActiveOnCompetition() {
        menuItems.forEach { menuItem ->
            if (menuItem is DropDownToolMenuItem && menuItem.stateDropped) {
                if (menuItem.isCompetitionOnToggle()) {
                    menuItem.dropMenu.forEach {
                        if (it is ToggledToolMenuItem) it.setActive(false)
                    }
                }
            }
        }
    }

    private fun showDropMenu(v: View, menuItem: DropDownToolMenuItem) {
        validateItemPosition(v)
        val dropMenu = binding.bottomMenuDropBox
        // When not dropped, only the scroll from validateItemPosition has any effect.
        if (menuItem.stateDropped) {
            val margins =
                if (isPortraitOrientation) {
                    resources.getDimension(R.dimen.bottom_menu_item_child_space_between).toInt() to 0
                } else {
                    0 to resources.getDimension(R.dimen.bottom_menu_item_child_space_between).toInt()
                }
            val widthParam = LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT)
            widthParam.setMargins(margins.first, margins.second, margins.first, margins.second)
            // Children are rebuilt on every open, so each child gets a fresh view and fresh view
            // reference from getButtonView.
            dropMenu.removeAllViews()
            menuItem.dropMenu.forEach { item ->
                dropMenu.addView(getButtonView(context, widthParam, item))
            }

            val size = getMeasuredDropMenuSize()
            var translation = getTranslationForDropMenu(v, size)
            val displaySize = getMenuDisplaySideSize()
            // The box would start before the visible strip, so the strip scrolls back by that
            // amount and the box is pinned at 0. Example: translation -30 with scroll 200 gives
            // scroll 170 and box at 0.
            if (translation <= 0) {
                setScrolledPosition(getScrolledPosition() + translation.toInt())
                translation = 0f
            } else {
                val endPosition = translation + size
                // Example: display 1000, box 300, translation 800: end 1100, diff -100,
                // translation 700, scroll raised by 100.
                if (endPosition >= displaySize) {
                    val diff = displaySize - endPosition
                    translation += diff
                    setScrolledPosition(getScrolledPosition() - diff.toInt())
                }
            }

            if (isPortraitOrientation)
                dropMenu.translationX = translation
            else
                dropMenu.translationY = translation
            dropMenu.visibility = View.VISIBLE
        }
    }

    private fun validateItemPosition(v: View) {
        val realItemStartPosition = getRealMenuItemPosition(v)
        val (margin, realItemEndPositionFromStartPosition) =
            if (isPortraitOrientation)
                resources.getDimension(R.dimen.bottom_menu_item_horizontal_space).toInt() to v.width
            else
                resources.getDimension(R.dimen.bottom_menu_item_vertical_space).toInt() to v.height
        val realItemEndPosition = realItemStartPosition + realItemEndPositionFromStartPosition
        // Twice the margin, via shl(1); margin 8 gives 16.
        val spaceBetween = margin.shl(1)
        var scrolledPosition = getScrolledPosition()
        val displayedSize = getMenuDisplaySideSize()
        if (realItemStartPosition < spaceBetween) {
            val diff = -realItemStartPosition + spaceBetween
            scrolledPosition += diff.toInt()
        } else if (realItemEndPosition > displayedSize - spaceBetween) {
            val diff = realItemEndPosition.toInt() + spaceBetween - displayedSize
            scrolledPosition += diff
        }
        setScrolledPosition(scrolledPosition)
    }

    private fun getRealMenuItemPosition(v: View): Float {
        val scrolledPosition = getScrolledPosition()
        val itemInScrollPosition = getItemInScrollPosition(v)
        val shiftToCenter =
            if (isPortraitOrientation)
                (binding.bottomMenuContainer.parent as HorizontalScrollView).left
            else
                0
        // Turns the offset inside the scrolled content into an offset along the visible strip; in
        // portrait the scroll view's left edge is added.
        return itemInScrollPosition - scrolledPosition + shiftToCenter
    }

    private fun getItemInScrollPosition(v: View): Float {
        var localPosition =
            if (isPortraitOrientation)
                v.x
            else
                v.y
        // A reported 0 is taken to mean not laid out yet, so an item really at 0 also gets the
        // saved value.
        if (localPosition == 0f) {
            localPosition = savedItemInScrollPosition
        }
        savedItemInScrollPosition = localPosition
        return localPosition
    }

    private fun getTranslationForDropMenu(clickedItem: View, dropMenuSize: Int): Float {
        val buttonAbsoluteX = getRealMenuItemPosition(clickedItem).takeIf { it != 0f  }
            ?: savedDroppedMenuPosition
        savedDroppedMenuPosition = buttonAbsoluteX
        val itemSpace = resources.getDimension(R.dimen.bottom_menu_item_child_space_between).toInt()

        // measure(0, 0) passes UNSPECIFIED specs, so the button reports its natural size.
        clickedItem.measure(0, 0)
        val itemSizeFromStartDirection =
            if (isPortraitOrientation)
                clickedItem.measuredWidth
            else
                clickedItem.measuredHeight
        // Past the end, the box's end lines up with the button's end; otherwise it starts
        // itemSpace before the button. Example: button 900, box 300, width 80, space 10, display
        // 1000 gives 690.
        val isReachEnd = buttonAbsoluteX + dropMenuSize >= getMenuDisplaySideSize()
        return if (isReachEnd) {
            buttonAbsoluteX - dropMenuSize + itemSizeFromStartDirection + itemSpace
        } else {
            buttonAbsoluteX - itemSpace
        }
    }

    private fun getMeasuredDropMenuSize(): Int {
        binding.bottomMenuDropBox.measure(0, 0)
        return if (isPortraitOrientation)
            binding.bottomMenuDropBox.measuredWidth
        else
            binding.bottomMenuDropBox.measuredHeight
    }

    /**
     * let is called on the controller here; it falls back to the live scroll offset when nothing
     * restored is pending.
     */
    private fun getScrolledPosition() = savedScrolledPosition
        .takeIf { it != 0 }
        ?: let {
            if (isPortraitOrientation)
                binding.bottomScrollMenu!!.scrollX
            else
                binding.rightSideScrollMenu!!.scrollY
        }

    private fun setScrolledPosition(position: Int) {
        if (isPortraitOrientation)
            binding.bottomScrollMenu!!.scrollX = position
        else
            binding.rightSideScrollMenu!!.scrollY = position
    }

    private fun getDroppedMenuIndex(): Int {
        menuItems.forEachIndexed { index: Int, menuItem: ToolMenuItem ->
            if (menuItem is DropDownToolMenuItem && menuItem.stateDropped) {
                return index
            }
        }
        return -1
    }

    private fun getMenuDisplaySideSize(): Int {
        // Only a nonzero size stays cached; a 0 root size is read again on the next call.
        return measuredScreenSize.takeIf { it != 0 } ?: let {
            measuredScreenSize =
                if (isPortraitOrientation)
                    binding.root.width
                else
                    binding.root.height
            return measuredScreenSize
        }
    }

}
