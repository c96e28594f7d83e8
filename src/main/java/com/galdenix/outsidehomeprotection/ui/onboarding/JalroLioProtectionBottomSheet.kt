/*
 * Shows a fully expanded bottom sheet that offers to turn on JalroLio protection, and logs a
 * screen view each time its view is created. The allow button logs an Allow enable click, hands a
 * true flag back as a fragment result, then dismisses the sheet. The close icon only dismisses it,
 * and a user cancel of the dialog logs a Dismiss enable click.
 */
package com.galdenix.outsidehomeprotection.ui.onboarding

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.setFragmentResult
import com.galdenix.common.extensions.setOnClickThrottledListener
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.core.os.bundleOf
import ra0.JalroLioProtectionEvent
import app.analytics.AnalyticsReporter

@AndroidEntryPoint
class JalroLioProtectionBottomSheet :
    BaseBottomDialog() {

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    override val isFullyExpanded = true
    override val layoutId: Int = R.layout.bottom_sheet_outside_home_protection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsReporter.trackScreen(JalroLioProtectionEvent.ScreenView.BottomSheet)

        requireView().findViewById<ImageView>(R.id.outside_home_protection_close_button).setOnClickListener {
            // dismiss() does not go through onCancel, so closing here records no event at all.
            dismiss()
        }

        requireView().findViewById<Button>(R.id.outside_home_protection_allow_enable_button).setOnClickThrottledListener {
            analyticsReporter.trackEvent(
                JalroLioProtectionEvent.Click.Enable(
                    JalroLioProtectionEvent.Click.Enable.Option.Allow
                )
            )
            // A listener registered for this key on the parent fragment manager receives a bundle
            // whose enabled-protection entry is true.
            setFragmentResult(
                "OUTSIDE_HOME_PROTECTION_ENABLEMENT_KEY",
                bundleOf("OUTSIDE_HOME_PROTECTION_ENABLED_PROTECTION" to true)
            )
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        analyticsReporter.trackEvent(
            JalroLioProtectionEvent.Click.Enable(
                JalroLioProtectionEvent.Click.Enable.Option.Dismiss
            )
        )
    }
}
