/*
 * Error dialog shown when subscription details cannot be fetched. newInstance packs the request
 * code and layout into BaseDialog arguments, and onViewCreated stores the root view, notifies the
 * view model and makes the primary action dismiss. Each view-state emission rewrites the
 * description with the support email and turns that email into a link that reports an analytics
 * click and opens an email composer.
 */
package com.galdenix.residential.ui.membership.initialsubscription

import analytics.MembershipAnalytics
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.galdenix.common.analytics.getGlobalAnalyticsReporter
import com.galdenix.common.ui.dialog.BaseDialog
import com.galdenix.residential.presentation.membership.initialsubscription.SubscriptionDetailsErrorViewModel
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import email.EmailIntentHelper
import textlink.TextLinkHelper
import tracking.ClickSource

@AndroidEntryPoint
class SubscriptionDetailsErrorDialog : BaseDialog() {

    companion object {
        fun newInstance(requestCode: String) : SubscriptionDetailsErrorDialog {
            return SubscriptionDetailsErrorDialog().apply {
                arguments = BaseDialog.createArguments(
                    requestCode,
                    R.layout.dialog_fetch_subscription_details_error,
                    false,
                    false,
                    0,
                    R.dimen.default_dialog_padding,
                    R.dimen.default_dialog_padding,
                    0,
                    0,
                    400
                )
            }
        }
    }

    /**
     * Assigned in onViewCreated, so getDescriptionView throws if it is called earlier.
     */
    lateinit var rootView: View

    private val viewModel by viewModels<SubscriptionDetailsErrorViewModel>()

    fun getDescriptionView(): TextView = rootView.findViewById(R.id.dialog_subscription_details_error_description_view)

    override fun onViewCreated(rootView: View) {
        this.rootView = rootView
        viewModel.onDialogCreated()

        rootView.findViewById<View>(R.id.dialog_subscription_details_error_primary_action_view).setOnClickListener {
            sendDismissResponse()
        }

        viewModel.viewState.observe(this) { state ->
            getDescriptionView().text = getString(R.string.membership_subscription_detail_error_dialog_description, state.supportEmail)
            // Must follow the text assignment above, because the link is applied to the text just
            // set; each new state replaces both.
            TextLinkHelper.setClickableLink(getDescriptionView(), state.supportEmail, R.color.hot) {
                getGlobalAnalyticsReporter().report(MembershipAnalytics.ErrorDialog.ContactSupportClicked(ClickSource.Button))
                // requireContext throws if the dialog is no longer attached when the link is
                // tapped.
                EmailIntentHelper.compose(requireContext(), state.supportEmail)
            }
        }
    }

}
