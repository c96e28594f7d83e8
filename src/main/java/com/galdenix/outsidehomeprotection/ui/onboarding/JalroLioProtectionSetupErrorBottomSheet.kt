/*
 * Shows a fully expanded bottom sheet saying that JalroLio protection setup failed. When the view
 * is created it logs a SetupError screen view through trackEvent and fills the description from a
 * string resource. The close icon only dismisses the sheet, and a user cancel logs a Cancel click.
 */
package com.galdenix.outsidehomeprotection.ui.onboarding

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenlafen.plume.iguana.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ra0.JalroLioProtectionEvent
import app.analytics.AnalyticsReporter

@AndroidEntryPoint
class JalroLioProtectionSetupErrorBottomSheet :
    BaseBottomDialog() {

    @Inject
    lateinit var analyticsReporter: AnalyticsReporter

    override val isFullyExpanded: Boolean = true
    override val layoutId: Int = R.layout.bottom_sheet_outside_home_protection_error

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsReporter.trackEvent(JalroLioProtectionEvent.ScreenView.SetupError)

        requireView().findViewById<TextView>(R.id.outside_home_protection_error_description_text).text =
            getString(R.string.outside_home_protection_error_description_label)

        requireView().findViewById<ImageView>(R.id.outside_home_protection_close_button).setOnClickListener {
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        // This runs when the user cancels, for example with a back press. It does not run for the
        // dismiss() made by the close icon.
        analyticsReporter.trackEvent(JalroLioProtectionEvent.Click.Cancel)
    }
}
