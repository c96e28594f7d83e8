/*
 * Shows an onboarding screen for a membership that was not found, with a buy-membership button and
 * instructions whose text includes the partner name from partnerPrefs. In onCreateView it builds
 * its presenter from onBoardingManager, which must be injected before that point. It forwards
 * pause and resume to the presenter and tracks analytics events when the view is created and when
 * buy is clicked. When the presenter calls showMembershipNotFound, a single reused dialog is
 * shown, and dismissing it is reported as a dismissed action.
 */
package com.zenlafen.plume.presentation.onboarding.searchMembership

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.onboarding.OnBoardingManager
import membership.MembershipNotFoundDialog
import partner.PartnerPrefs
import searchmembership.BaseOnboardingFragment
import searchmembership.MembershipAction
import searchmembership.SearchForMembershipPresenter
import searchmembership.SearchForMembershipView

class SearchForMembershipFragment : BaseOnboardingFragment(), SearchForMembershipView {

    lateinit var partnerPrefs: PartnerPrefs
    lateinit var onBoardingManager: OnBoardingManager

    /**
     * One dialog instance lives as long as the fragment and is reused on every show, which is why
     * showMembershipNotFound checks isVisible.
     */
    private val dialog = MembershipNotFoundDialog()
    override val layout = R.layout.fragment_search_for_membership

    private lateinit var presenter: SearchForMembershipPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // A new presenter is created each time the view is created, and it reads the lateinit
        // onBoardingManager, which throws if it was never set.
        presenter = SearchForMembershipPresenter(this, onBoardingManager)

        // This event is tracked on every view creation, not once per fragment.
        analytics.trackEvent("OnBoarding", "Onboarding - Membership not found")

        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The wiring is done here, after the view exists, because buyMembership and
        // instructionsTextView look themselves up through requireView.
        buyMembership.setOnClickListener {
            handleMembershipAction(MembershipAction.buyMembership())
            analytics.trackEvent("OnBoarding", "Onboarding - Buy Membership")
        }

        buyMembership.text = getString(R.string.buy_membership, partnerPrefs.partnerName())
        instructionsTextView.text = getString(R.string.join_plume_instruction,
            partnerPrefs.partnerName())
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun showMembershipNotFound() {
        // If the dialog is already visible, the call is ignored, so a repeated presenter call does
        // not stack a second dialog.
        if (!dialog.isVisible) {
            // The dismiss listener is set again before each show, replacing the previous one.
            dialog.setOnDismissListener {
                handleMembershipAction(MembershipAction.dismissed())
            }
            dialog.show(requireActivity().supportFragmentManager,
                MembershipNotFoundDialog::class.java.name)
        }
    }

    private val buyMembership: MaterialButton
        get() = requireView().findViewById(R.id.buyMembership)

    private val instructionsTextView: TextView
        get() = requireView().findViewById(R.id.instructionsTextView)

}
