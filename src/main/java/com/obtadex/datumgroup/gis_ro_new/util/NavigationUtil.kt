/*
 * Swaps the fragment shown in the container view, using a slide animation, and records the change
 * on the back stack. The shorter overloads pass null for the fragment tag and for the back-stack
 * name.
 */
package com.obtadex.datumgroup.gis_ro_new.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.obtadex.datumgroup.gis_ro_new.R

class NavigationUtil {
    companion object {
        @JvmStatic
        fun replaceFragment(fragmentManager: FragmentManager,
                            fragment: Fragment,
                            fragmentTagName: String?,
                            backStackTag: String?) {
            // The animations are given in the order enter, exit, pop-enter, pop-exit: moving
            // forward slides in from the right, and going back reverses that.
            fragmentManager
                    .beginTransaction()
                    .setCustomAnimations(
                            R.anim.enter_from_right,
                            R.anim.exit_to_left,
                            R.anim.enter_from_left,
                            R.anim.exit_to_right)
                    .replace(R.id.container, fragment, fragmentTagName)
                    .addToBackStack(backStackTag)
                    .commit()
        }

        /**
         * With no fragment tag, the new fragment cannot be found later with findFragmentByTag.
         */
        @JvmStatic
        fun replaceFragment(fragmentManager: FragmentManager,
                            fragment: Fragment,
                            backStackTag: String?) {
            replaceFragment(fragmentManager, fragment, null, backStackTag)
        }

        @JvmStatic
        fun replaceFragment(fragmentManager: FragmentManager,
                            fragment: Fragment) {
            replaceFragment(fragmentManager, fragment, null)
        }
    }

}
