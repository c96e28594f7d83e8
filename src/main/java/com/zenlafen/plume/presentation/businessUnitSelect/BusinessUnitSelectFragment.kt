/*
 * Shows two business units as tappable rows and passes the chosen one to the view model. On view
 * creation it binds navigation, records a screen view and asks the view model to load units. Each
 * rendered view state fills both rows' titles and installs click listeners that capture the units
 * from that state. A tap forwards its unit to selectBusinessUnit and logs an event carrying the
 * unit's localized name. The lateinit viewModel must be injected in onAttach before onViewCreated
 * uses it.
 */
package com.zenlafen.plume.presentation.businessUnitSelect

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import j10.BaseFragment

import businessunit.BusinessUnitSelectViewModel

import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.login.BusinessUnit

import extensions.bindNavigation

import injection.FragmentInjector

import navigation.BusinessUnitSelectNavigation

class BusinessUnitSelectFragment :
    BaseFragment<BusinessUnitSelectViewModel.BusinessUnitSelectViewState, BusinessUnitSelectNavigation>() {

    override lateinit var viewModel: BusinessUnitSelectViewModel
    private val layoutRes = R.layout.fragment_business_unit_select
    private val showBackButton = false
    override val statusBarColor = R.color.transparent
    override val layout get() = layoutRes
    fun isBackButtonVisible() = showBackButton

    /**
     * These lookups go through requireView, so reading them before the view exists or after it is
     * destroyed throws. Each read searches the hierarchy again rather than caching the view.
     */
    private val firstButtonLayout: ConstraintLayout
        get() = requireView().findViewById(R.id.first_button_layout)

    private val secondButtonLayout: ConstraintLayout
        get() = requireView().findViewById(R.id.second_button_layout)

    private val firstTitleText: TextView
        get() = requireView().findViewById(R.id.first_title_text)

    private val secondTitleText: TextView
        get() = requireView().findViewById(R.id.second_title_text)

    /**
     * Injecting here sets the lateinit viewModel before onViewCreated calls loadBusinessUnits;
     * reading it earlier would throw UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindNavigation()
        analytics.trackScreen(
            "OnBoarding",
            "Onboarding - Business Unit Select"
        )
        viewModel.loadBusinessUnits()
    }

    private fun bindBusinessUnits(
        firstBusinessUnit: BusinessUnit,
        secondBusinessUnit: BusinessUnit
    ) {
        firstTitleText.setText(firstBusinessUnit.nameResId)
        // setOnClickListener replaces any earlier listener, so a later render rebinds the row to
        // the newer unit instead of stacking handlers.
        firstButtonLayout.setOnClickListener {
            onFirstButtonClicked(
                firstBusinessUnit,
                it
            )
        }
        secondTitleText.setText(secondBusinessUnit.nameResId)
        secondButtonLayout.setOnClickListener {
            onSecondButtonClicked(
                secondBusinessUnit,
                it
            )
        }
    }

    private fun onFirstButtonClicked(
        firstBusinessUnit: BusinessUnit,
        view: View
    ) {
        viewModel.selectBusinessUnit(firstBusinessUnit)
        // The event value is resolved with getString, so it records the name in the current locale
        // rather than the resource id.
        analytics.trackEvent(
            "Login - Tap - Business Unit Selection",
            "businessUnit" to getString(firstBusinessUnit.nameResId)
        )
    }

    private fun onSecondButtonClicked(
        secondBusinessUnit: BusinessUnit,
        view: View
    ) {
        viewModel.selectBusinessUnit(secondBusinessUnit)
        analytics.trackEvent(
            "Login - Tap - Business Unit Selection",
            "businessUnit" to getString(secondBusinessUnit.nameResId)
        )
    }

    /**
     * Both rows are rebound from the state's two units on every render, even when they are
     * unchanged.
     */
    override fun renderViewState(viewState: BusinessUnitSelectViewModel.BusinessUnitSelectViewState) {
        bindBusinessUnits(viewState.firstBusinessUnit, viewState.secondBusinessUnit)
    }
}
