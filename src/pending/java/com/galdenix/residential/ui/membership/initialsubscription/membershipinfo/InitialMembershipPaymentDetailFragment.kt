/*
 * Shows the payment detail screen for the initial membership subscription: a price title, a
 * description with a clickable other-terms span, a subscribe button and a loading indicator.
 * Static text and the button listener are set once in onViewCreated, and renderViewState redraws
 * the rest from each emitted state. renderViewState caches supportUrl, which the button click
 * later passes to the view model, so that click depends on a prior render. Analytics events fire
 * on view creation, on every render and on a subscription retrieval failure. A retrieval failure
 * also opens an error dialog.
 */
package com.galdenix.residential.ui.membership.initialsubscription.membershipinfo

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import clickabletext.ClickableTextHelper
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.common.ui.core.base.BaseFragment
import com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo.InitialMembershipPaymentDetailViewModel
import com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo.SubscriptionRetrievalFailedDialogCommand
import com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo.model.InitialMembershipPaymentDetailViewState
import com.galdenix.residential.ui.membership.initialsubscription.SubscriptionDetailsErrorDialog
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import membershipanalytics.MembershipAnalyticsEvent
import membershipmapper.MembershipSubscriptionPricePresentationToUiMapper
import navigation.GlobalDestinationMapper
import termsofsale.TermsOfSaleReporter
import viewstate.DialogCommand

@AndroidEntryPoint
class InitialMembershipPaymentDetailFragment :
    BaseFragment<InitialMembershipPaymentDetailViewState, DialogCommand>() {

    override val layoutId = R.layout.fragment_initial_membership_payment_detail

    override val viewModel: InitialMembershipPaymentDetailViewModel by viewModels()

    @Inject
    override lateinit var destinationMapper: GlobalDestinationMapper

    @Inject
    lateinit var membershipSubscriptionPricePresentationToUiMapper: MembershipSubscriptionPricePresentationToUiMapper

    /**
     * Public and nullable, it stays null unless a caller assigns it, and while null
     * renderViewState skips terms-of-sale reporting.
     */
    var termsOfSaleReporter: TermsOfSaleReporter? = null

    /**
     * Holds the last rendered supportUrl for the button click; it is empty until the first render,
     * which keeps the button hidden until then.
     */
    private var supportUrl: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Fires each time the view is created, not once per fragment instance.
        globalAnalyticsReporter().trackEvent(
            MembershipAnalyticsEvent.View.ProductDetail(
                getString(R.string.application_product_name)
            )
        )

        primaryActionView.text = getString(
            R.string.initial_membership_subscription_detail_button_label,
            getString(R.string.application_product_name)
        )
        // The same TextView is reworked in renderViewState, where its other-terms span is made
        // clickable.
        requireView().findViewById<TextView>(R.id.initial_membership_payment_detail_description)
            .setText(getString(R.string.initial_membership_subscription_payment_detail_description))
        primaryActionView.setOnClickListener {
            // Reads supportUrl when the click happens, not when the listener is set, so the click
            // sends the value from the most recent render.
            viewModel.onSubscriptionConfirmedAction(supportUrl)
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun renderViewState(viewState: InitialMembershipPaymentDetailViewState) {
        supportUrl = viewState.supportUrl
        // A blank value such as "" or "  " hides the button, so a click can only send a non-blank
        // supportUrl.
        primaryActionView.visibility = if (viewState.supportUrl.isNotBlank()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        requireView().findViewById<View>(R.id.loading_progress_view).visibility =
            if (viewState.isLoading) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // The mapper's price and period feed the title, and its price also feeds the terms-of-sale
        // report.
        val membershipPriceUiModel = membershipSubscriptionPricePresentationToUiMapper.map(
            viewState.membershipSubscriptionPrice
        )

        // Fires on every render, so a state that is emitted several times is tracked several
        // times.
        globalAnalyticsReporter().trackEvent(
            MembershipAnalyticsEvent.View.SubscriptionDetail(viewState.subscriptionSku)
        )

        requireView().findViewById<TextView>(R.id.initial_membership_payment_detail_title)
            .setText(
                getString(
                    R.string.initial_membership_subscription_payment_detail_title,
                    membershipPriceUiModel.price, membershipPriceUiModel.period
                )
            )

        val reporter = termsOfSaleReporter
        // Reports only for a loaded state with a non-blank sku and terms URL. For example, a state
        // with isLoading true is skipped even if its sku is set. Any later render that passes all
        // the checks reports again.
        if (reporter != null && !viewState.isLoading && viewState.subscriptionSku.isNotBlank() && viewState.termsOfSaleUrl.isNotBlank()) {
            reporter.reportTermsOfSale(
                viewState.subscriptionSku,
                membershipPriceUiModel.price,
                viewState.termsOfSaleUrl
            )
        }

        requireView().findViewById<TextView>(R.id.initial_membership_payment_detail_description)
            .apply {
                val descriptionTextSpan = getString(
                    R.string.initial_membership_subscription_payment_detail_description_other_terms
                )
                // The click lambda captures this render's viewState, so the tracked and opened URL
                // comes from the state that was current when the span was last applied.
                ClickableTextHelper.makeTextClickable(this, descriptionTextSpan, R.color.hot_600) {
                    globalAnalyticsReporter().trackEvent(
                        MembershipAnalyticsEvent.Click.OtherTermsUrl(viewState.otherTermsUrl)
                    )
                    viewModel.onOtherTermsUrlAction(viewState.otherTermsUrl)
                }
            }
    }

    override fun handleDialogCommand(dialogCommand: DialogCommand) {
        // Any dialog command other than SubscriptionRetrievalFailedDialogCommand is ignored.
        when (dialogCommand) {
            is SubscriptionRetrievalFailedDialogCommand -> {
                globalAnalyticsReporter().trackEvent(
                    MembershipAnalyticsEvent.View.SubscriptionRetrievalFailed(sku = dialogCommand.sku)
                )
                // The dialog goes on childFragmentManager under fixed request code and tag
                // strings, which is how it is tied to this fragment.
                SubscriptionDetailsErrorDialog.newInstance("MEMBERSHIP_SUBSCRIPTION_DETAIL_ERROR_REQUEST_CODE")
                    .show(childFragmentManager, "MEMBERSHIP_SUBSCRIPTION_DETAIL_ERROR_REQUEST_TAG")
            }
        }
    }

    /**
     * Looks the button up on every access, so it may only be read while the view exists; outside
     * that, requireView throws.
     */
    private val primaryActionView: TextView
        get() = requireView()
            .findViewById(R.id.initial_membership_payment_detail_primary_action)
}
