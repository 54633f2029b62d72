/*
 * Fragment that shows information about the system. When its view is created, it hides the
 * activity's search bar, shows a title bar with the about-system string and inflates the layout
 * with the version text filled in. When its view is destroyed, it restores the search bar and
 * releases the binding.
 */
package com.obtadex.datumgroup.gis_ro_new.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obtadex.datumgroup.gis_ro_new.R
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentAboutSystemBinding
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil

class AboutSystemFragment : Fragment() {

    companion object {

        @JvmStatic
        fun newInstance() = AboutSystemFragment()
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: FragmentAboutSystemBinding? = null

    private val binding: FragmentAboutSystemBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireActivity().also { activity ->
            ToolBarUtil.hideSearchBar(activity)
            ToolBarUtil.showTitleBar(activity, R.string.info_about_system)
        }

        _binding = FragmentAboutSystemBinding.inflate(inflater, container, false).apply {
            // The version is a fixed literal formatted into the ph_app_version string resource.
            applicationVersion.text = getString(R.string.ph_app_version, "2.1.4")
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().also(ToolBarUtil::resetSearchBar)
        _binding = null
    }
}
