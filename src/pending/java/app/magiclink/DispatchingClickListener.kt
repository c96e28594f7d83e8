/*
 * Serves several unrelated screens with one click listener, where the type code fixed at
 * construction decides how the untyped target is cast and what a click does. The cases send a
 * magic link after tracking it, report and notify email verification, run a plain callback, add a
 * network through a dialog's view model, invoke a view's more-information callback, or deliver a
 * dialog's positive result and dismiss it. Each branch casts without checking, so a target that
 * doesn't match its type code throws ClassCastException on click.
 */
package app.magiclink

import analyticsevents.UiEvent
import android.view.View
import authanalytics.AuthenticationEvent
import bundles.BundleFactory
import com.galdenix.authentication.ui.magiclink.MagicLinkAuthenticationFragment
import com.galdenix.authentication.ui.signup.VerifyEmailFragment
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.residential.ui.dralefen.AddWpa2SsidDraleFenDialog
import com.galdenix.wifi.ui.devicedetails.MoreInformationView
import com.galdenix.wifi.ui.freeze.dialog.EditFreezeAlertDialog
import dralefen.DraleFenAction
import verifyemail.VerifyEmailClicked

class DispatchingClickListener(
    private val target: Any,
    private val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any type outside 0 to 4, including negatives, reaches the freeze-alert dialog branch.
        when (type) {
            0 -> {
                val fragment = target as MagicLinkAuthenticationFragment
                fragment.analyticsReporter.track(AuthenticationEvent.MagicLink.Click.SendLink(fragment.analyticsContext))
                // Uses the email from the fragment's navigation arguments, not from any input
                // field.
                fragment.viewModel.onSendLinkClicked(fragment.args.email)
            }
            1 -> {
                val fragment = target as VerifyEmailFragment
                globalAnalyticsReporter().trackEvent(UiEvent.VerifyEmail.ButtonClicked)
                fragment.viewModel.notify(VerifyEmailClicked)
            }
            // Unchecked cast, so the target must be a function taking no arguments.
            2 -> (target as () -> Unit).invoke()
            3 -> {
                val dialog = target as AddWpa2SsidDraleFenDialog
                dialog.viewModel.onAction(DraleFenAction.AddNetwork)
            }
            4 -> (target as MoreInformationView).onMoreInformationClicked.invoke()
            else -> {
                val dialog = target as EditFreezeAlertDialog
                // The dialog's positiveResult is packed under the positive_result key and
                // delivered before the dialog is dismissed.
                dialog.deliverResult(BundleFactory.create("positive_result" to dialog.positiveResult))
                dialog.dismissDialog()
            }
        }
    }
}
