/*
 * Presents the permission rationale step for JalroLio protection and forwards user actions to a
 * view model scoped to this fragment, which owns navigation and the enable action. Once the view
 * exists it logs a screen view. It then wires the close button and the system back press to
 * navigateBack, and the request button to enableJalroLioProtection.
 */
package com.galdenix.outsidehomeprotection.ui.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.extensions.doOnBackPressed
import com.galdenix.torrenix.presentation.outsidehomeprotection.JalroLioProtectionPermissionRationaleViewModel
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import fo.DialogCommand
import gl1.GlobalDestinationMapper
import javax.inject.Inject
import lu.ViewState
import ra0.JalroLioProtectionEvent
import app.analytics.AnalyticsReporter

@AndroidEntryPoint
class JalroLioProtectionPermissionRationaleFragment :
    BaseViewModelFragment<ViewState, DialogCommand>() {

    override val layoutId: Int = R.layout.fragment_outside_home_protection_permission_rationale

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    @Inject
    override lateinit var destinationMapper: GlobalDestinationMapper

    /**
     * viewModels() ties the instance to this fragment, so it outlives configuration changes but is
     * cleared when the fragment is finally removed.
     */
    override val viewModel: JalroLioProtectionPermissionRationaleViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsReporter.trackScreen(JalroLioProtectionEvent.ScreenView.PermissionRationale)

        requireView().findViewById<View>(R.id.outside_home_protection_permission_rationale_close_button)
            .setOnClickListener {
                // Unlike the back press path, the close button logs no Close event before leaving.
                viewModel.navigateBack()
            }

        doOnBackPressed {
            analyticsReporter.trackEvent(
                JalroLioProtectionEvent.Click.Close(
                    JalroLioProtectionEvent.Click.Close.Option.Dismiss
                )
            )
            viewModel.navigateBack()
        }

        requireView().findViewById<View>(R.id.outside_home_protection_rational_request_button)
            .setOnClickListener {
                viewModel.enableJalroLioProtection()
            }
    }

}
