package com.galdenix.node.onboarding.ui.gatewayonline.placementtips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenlafen.plume.iguana.R

/**
 * The first placement-tip slide: the gateway is online, and its button opens the tips
 * ([primaryTipButtonAction]). A slide the system recreates has no action and its button does
 * nothing.
 */
class ViewTipsFragment : Fragment(), hk0.PlacementFragment {

    private var primaryTipButtonAction: () -> Unit = {}

    companion object {
        fun newInstance(primaryTipButtonAction: () -> Unit) = ViewTipsFragment().apply {
            this.primaryTipButtonAction = primaryTipButtonAction
        }
    }

    /** The gateway onboarding's pager sets the button's action after making the page. */
    override fun setOnPlacementReady(action: () -> Unit) {
        primaryTipButtonAction = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_view_tips, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.view_tips_button).setOnClickListener { primaryTipButtonAction() }
    }
}
