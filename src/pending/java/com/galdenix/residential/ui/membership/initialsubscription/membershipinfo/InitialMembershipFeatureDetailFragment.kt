/*
 * Shows the detail screen for one membership feature by filling a header, a title, a description
 * and an image from a parcelable model passed in the fragment arguments. The model supplies string
 * and drawable resource ids. Two model values also need the product name formatted into one of
 * their strings. If the argument is absent, the views keep whatever the layout gives them.
 */
package com.galdenix.residential.ui.membership.initialsubscription.membershipinfo

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.residential.ui.membership.initialsubscription.membershipinfo.model.InitialMembershipSubscriptionDetailUiModel
import com.zenlafen.plume.iguana.R
import navigation.GlobalDestinationMapper
import app.viewmodel.DefaultStateViewModel
import viewstate.DialogCommand
import viewstate.ViewState

class InitialMembershipFeatureDetailFragment : BaseFragment<ViewState, DialogCommand>() {

    override val layoutId = R.layout.fragment_initial_membership_feature_detail
    override val viewModel: DefaultStateViewModel by viewModels()

    // Never assigned here, so reading it throws UninitializedPropertyAccessException.
    override lateinit var destinationMapper: GlobalDestinationMapper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If there are no arguments, or no "EXTRA_MEMBERSHIP_INFO" entry, the whole block is
        // skipped and no view is touched.
        arguments?.getParcelable<InitialMembershipSubscriptionDetailUiModel>(
            "EXTRA_MEMBERSHIP_INFO"
        )?.let {
            // This runs after super.onViewCreated, so requireView returns the created view and
            // does not throw.
            requireView().findViewById<TextView>(R.id.initial_membership_feature_detail_header)
                .setText(getString(it.headerResourceId))
            requireView().findViewById<TextView>(R.id.initial_membership_feature_detail_title)
                .setText(
                    if (it == InitialMembershipSubscriptionDetailUiModel.Adapt) {
                        getString(it.titleResourceId, getString(R.string.application_product_name))
                    } else {
                        getString(it.titleResourceId)
                    }
                )
            requireView().findViewById<TextView>(R.id.initial_membership_feature_detail_description)
                .setText(
                    if (it == InitialMembershipSubscriptionDetailUiModel.Guard) {
                        getString(
                            it.descriptionResourceId,
                            getString(R.string.application_product_name)
                        )
                    } else {
                        getString(it.descriptionResourceId)
                    }
                )
            requireView().findViewById<ImageView>(R.id.initial_membership_feature_detail_image)
                .setImageResource(it.imageResourceId)
        }
    }
}
