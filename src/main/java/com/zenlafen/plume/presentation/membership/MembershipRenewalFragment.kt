/*
 * Shows a membership renewal screen. Once the view exists, a ViewPager gets a
 * MembershipPagerAdapter and a page indicator is bound to it. The terms and privacy labels are
 * filled from HTML string resources, and the subscribe button shows the price and period from the
 * navigation arguments. Clicks on subscribe, back, privacy and terms are each passed to the
 * injected MembershipRenewalViewModel. Views are not cached; they are looked up again on every
 * call through the find helpers.
 */
package com.zenlafen.plume.presentation.membership

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.ViewPager
import com.zenlafen.plume.iguana.R
import com.rd.PageIndicatorView
import fragmentbase.BaseFragment
import injection.FragmentInjector
import javax.inject.Inject
import membershiprenewal.MembershipPagerAdapter
import membershiprenewal.MembershipRenewalArgs
import membershiprenewal.MembershipRenewalViewModel
import screenflow.BusinessUnitSelectNavigation
import screenflow.MembershipBase
import strings.StringFormatter

class MembershipRenewalFragment : BaseFragment<MembershipBase, BusinessUnitSelectNavigation>() {

    override val layout: Int = R.layout.fragment_membership_renewal

    override val statusBarColor: Int = R.color.primaryDark

    override var showBackButton = false

    @Inject
    override lateinit var viewModel: MembershipRenewalViewModel

    private val args: MembershipRenewalArgs by navArgs()

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Injection runs here so that viewModel is set before onViewCreated installs the click
        // listeners that call it.
        FragmentInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before the indicator is bound, so the indicator gets a pager
        // that already has its pages; childFragmentManager keeps the page fragments scoped to this
        // fragment.
        findViewPager().adapter = MembershipPagerAdapter(childFragmentManager, requireContext())
        findPageIndicator().setViewPager(findViewPager())

        populateContent()

        setupClickListeners()
    }

    private fun populateContent() {
        // Html.fromHtml turns the markup in these string resources into styled text for the
        // labels.
        findTermsLabel().text = Html.fromHtml(getString(R.string.membership_terms_of_service))
        findPrivacyPolicyLabel().text = Html.fromHtml(getString(R.string.membership_terms_of_service_policy))

        // The price and period from the navigation arguments fill the placeholders of the
        // subscription amount string.
        findSubscribeButton().text = StringFormatter.format(resources, R.string.membership_subscription_amount, args.price, args.period)
    }

    private fun setupClickListeners() {
        findSubscribeButton().setOnClickListener {
            viewModel.subscribe()
        }

        findBackButton().setOnClickListener {
            viewModel.goBack()
        }

        findPrivacyPolicyLabel().setOnClickListener {
            viewModel.showPrivacyPolicy()
        }

        findTermsLabel().setOnClickListener {
            viewModel.showTerms()
        }
    }

    /**
     * Every find helper goes through requireView, so calling one before onViewCreated or after the
     * view is destroyed throws IllegalStateException.
     */
    private fun findBackButton(): ImageView
        = requireView().findViewById(R.id.back_button)

    private fun findViewPager() : ViewPager
        = requireView().findViewById(R.id.membership_renewal_view_pager)

    private fun findPageIndicator() : PageIndicatorView
        = requireView().findViewById(R.id.page_indicator_view)

    private fun findPrivacyPolicyLabel(): TextView
        = requireView().findViewById(R.id.privacy_policy_label)

    private fun findTermsLabel(): TextView
        = requireView().findViewById(R.id.terms_of_service_label)

    private fun findSubscribeButton() : Button
        = requireView().findViewById(R.id.membership_renewal_subscribe_button)
}
