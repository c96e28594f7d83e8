/*
 * Shows the result of a WAN IP claim check in an error TextView. Each result type renders itself:
 * the error results hide the progress view, show the error view and set their own message. Unknown
 * keeps the default.
 */
package com.galdenix.residential.ui.gatewayclaiming.model

import android.view.View
import android.widget.TextView
import com.zenlafen.plume.iguana.R
import viewextensions.hide
import viewextensions.show

sealed class WanIpClaimCheckResultUiModel {

    object Unknown : WanIpClaimCheckResultUiModel()

    object ModemNotFound : WanIpClaimCheckResultUiModel() {

        override fun renderView(errorView: TextView, progressView: View) {
            errorView.showErrorView(progressView)
            errorView.setText(R.string.gateway_claiming_modem_not_found)
        }
    }

    object SomethingWentWrong : WanIpClaimCheckResultUiModel() {

        override fun renderView(errorView: TextView, progressView: View) {
            errorView.showErrorView(progressView)
            errorView.setText(R.string.gateway_claiming_something_went_wrong)
        }
    }

    /**
     * The default, used by Unknown, only hides the error view and leaves the progress view's
     * visibility as it was.
     */
    open fun renderView(errorView: TextView, progressView: View) {
        errorView.hide()
    }
}

/**
 * Hides the progress view before showing this error view, so the error takes the progress
 * indicator's place.
 */
private fun TextView.showErrorView(progressView: View) {
    progressView.hide()
    show()
}
