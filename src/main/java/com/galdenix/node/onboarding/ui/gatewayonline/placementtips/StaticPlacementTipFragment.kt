/*
 * Shows one static tip slide whose title, description and image come from the arguments bundle
 * that newInstance fills, with no interaction or animation.
 */
package com.galdenix.node.onboarding.ui.gatewayonline.placementtips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zenlafen.plume.iguana.R

class StaticPlacementTipFragment : Fragment() {
    companion object {
        fun newInstance(
            title: String,
            description: String,
            imgRes: Int,
        ): Fragment {
            val fragment = StaticPlacementTipFragment()
            // Values go into arguments so they survive the framework recreating the fragment;
            // these keys must match the ones read in onViewCreated.
            fragment.arguments = bundleOf(
                "EXTRA_TITLE" to title,
                "EXTRA_DESCRIPTION" to description,
                "EXTRA_IMAGE" to imgRes
            )
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_set_up_slides, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, the views keep whatever the layout defines.
        arguments?.apply {
            requireView().findViewById<TextView>(R.id.set_up_slide_title).text =
                getString("EXTRA_TITLE")
            requireView().findViewById<TextView>(R.id.set_up_slide_description).text =
                getString("EXTRA_DESCRIPTION")
            requireView().findViewById<ImageView>(R.id.set_up_slide_image)
                .setImageResource(getInt("EXTRA_IMAGE"))
        }
    }
}
