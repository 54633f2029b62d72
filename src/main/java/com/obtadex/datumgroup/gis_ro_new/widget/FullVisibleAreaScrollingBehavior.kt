/*
 * Scrolling-view behavior that keeps the standard offset below the app bar and also sets the
 * child's bottom padding from the app bar's position on each dependency change.
 */
package com.obtadex.datumgroup.gis_ro_new.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class FullVisibleAreaScrollingBehavior : AppBarLayout.ScrollingViewBehavior {

    private var appBarLayout: AppBarLayout? = null

    constructor() : super()

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View,
                                        dependency: View): Boolean {
        // The first dependency is cast without a check and cached, and later calls reuse it.
        if (appBarLayout == null) {
            appBarLayout = dependency as AppBarLayout
        }

        val superHandledLayout = super.onDependentViewChanged(parent, child, dependency)

        val bottomPadding = calculateBottomPadding(appBarLayout!!)

        val haveChanges = bottomPadding != child.paddingBottom
        if (haveChanges) {
            child.setPadding(child.paddingLeft, child.paddingTop, child.paddingRight, bottomPadding)
            child.requestLayout()
        }

        // True tells CoordinatorLayout the child changed, either through this padding or through
        // the superclass offset.
        return haveChanges || superHandledLayout
    }

    /**
     * With a scroll range of 200 px, an expanded bar (top 0) gives 200 and a fully collapsed bar
     * (top -200) gives 0.
     */
    private fun calculateBottomPadding(dependency: AppBarLayout): Int {
        return dependency.totalScrollRange + dependency.top
    }
}
