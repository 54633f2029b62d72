/*
 * Shows a technical-support screen that hides the activity's search and title bars while its view
 * exists and restores them in onDestroyView. The send button builds a mailto intent addressed to
 * the support address from resources and starts it only if some app can handle it, otherwise
 * showing a short toast; close pops the parent back stack.
 */
package com.obtadex.datumgroup.gis_ro_new.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.obtadex.datumgroup.gis_ro_new.R
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentTechnicalSupportBinding
import com.obtadex.datumgroup.gis_ro_new.util.ToolBarUtil

class TechnicalSupportFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so binding throws if read outside that
     * span.
     */
    private var _binding: FragmentTechnicalSupportBinding? = null
    private val binding: FragmentTechnicalSupportBinding
        get() = _binding!!


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle
    ?): View? {
        ToolBarUtil.hideSearchBar(requireActivity())
        ToolBarUtil.hideTitleBar(requireActivity())

        _binding = FragmentTechnicalSupportBinding.inflate(inflater, container, false)

        binding.sendLetter.setOnClickListener {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                type = "*/*"
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.technical_support_email)))
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.technical_support_email_subject))
            }

            // Without a resolving activity, startActivity would throw ActivityNotFoundException,
            // so the toast is shown instead.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            } else {
                Toast.makeText(context, getString(R.string.err_no_email_apps),
                        Toast.LENGTH_SHORT).show()
            }
        }

        binding.close.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        ToolBarUtil.resetSearchBar(requireActivity())
        ToolBarUtil.resetTitleBar(requireActivity())
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment = TechnicalSupportFragment()
    }
}
