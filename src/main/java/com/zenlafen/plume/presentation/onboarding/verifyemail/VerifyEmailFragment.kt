/*
 * Screen that waits for an email address to be verified. It builds its own VerifyEmailPresenter,
 * injects that presenter in onViewCreated and hands it the email, password and type from the
 * navigation arguments. The presenter follows the fragment's resume, pause and destroy callbacks
 * and calls back through VerifyEmailView to toggle the resend button, show snackbar messages,
 * animate the badge and continue onward once the email is verified. Without an "email" argument,
 * setup is skipped and the screen navigates straight on.
 */
package com.zenlafen.plume.presentation.onboarding.verifyemail

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.fragment.navArgs
import com.zenlafen.plume.PlumeApplication
import com.google.android.material.snackbar.Snackbar
import com.galdenix.common.ui.core.widgets.EntanglementAnimator
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.common.ConnectionErrorActivity
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import javax.inject.Inject
import snackbar.SnackbarProvider
import verification.VerifyEmailArgs
import verification.VerifyEmailBaseFragment
import verification.VerifyEmailDirections
import verification.VerifyEmailPresenter
import verification.VerifyEmailView

class VerifyEmailFragment :
    VerifyEmailBaseFragment(),
    VerifyEmailView {

    /**
     * Created together with the fragment but injected only in onViewCreated, so presenter work
     * that relies on injected members must come after that; onResume does.
     */
    val presenter = VerifyEmailPresenter(this)

    /**
     * Used by showMessage; because it is lateinit, a message shown before this is set throws.
     */
    @Inject
    lateinit var snackbarProvider: SnackbarProvider

    override val layout: Int = R.layout.fragment_verify_email

    /**
     * Reads the fragment arguments lazily on first access.
     */
    private val args: VerifyEmailArgs by navArgs()

    private var animator: EntanglementAnimator? = null

    /**
     * Each presenter lifecycle call runs after the matching super call.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    // region View Implementation

    override fun setResendEnabled(enabled: Boolean) {
        // A disabled button also switches its label to the "email sent" text, and re-enabling it
        // restores the resend label.
        resendButton().isEnabled = enabled
        resendButton().setText(
            if (enabled) {
                R.string.resend_verivification_link
            } else {
                R.string.email_sent
            }
        )
    }

    override fun showConnectionError() {
        ConnectionErrorActivity.start(context)
    }

    override fun onEmailVerified(
        homeFacade: HomeFacade,
        accessCode: String?,
        firstName: String?,
        lastName: String?,
        cellNumber: String?
    ) {
        // Only navigates and tracks; none of the parameters are used here.
        navigate(VerifyEmailDirections.actionContinue())
        analytics().track("Onboarding - Email Verified")
    }

    override fun animateBadge() {
        // Scale is set to zero, but both animators start at 1.0, rise to 1.4 and return to 1.0, so
        // the badge shows at full size as soon as the set starts.
        badgePopup().scaleX = 0f
        badgePopup().scaleY = 0f
        val scaleAnimatorX = ObjectAnimator.ofFloat(badgePopup(), "scaleX", 1.0f, 1.4f, 1.0f)
        val scaleAnimatorY = ObjectAnimator.ofFloat(badgePopup(), "scaleY", 1.0f, 1.4f, 1.0f)
        AnimatorSet().apply {
            interpolator = OvershootInterpolator()
            playTogether(scaleAnimatorX, scaleAnimatorY)
            // The 800 ms duration applies to both child animators, which play together under an
            // overshoot interpolator.
            duration = 800
            start()
        }
    }

    override fun enableResend() {
        // Unlike setResendEnabled(true), this leaves the button label as it is.
        resendButton().isEnabled = true
    }

    override fun onEmailResent() {
        // The button is disabled before the confirmation message is shown.
        resendButton().isEnabled = false
        showMessage(getString(R.string.email_sent_again))
    }

    override fun showMessage(message: String) {
        // Does nothing while the fragment has no activity; the cast that follows requires the
        // snackbar view to use CoordinatorLayout layout params so it can be placed at the top
        // centre.
        activity?.let {
            snackbarProvider.createSnackbar(
                it,
                emailContainer(),
                message,
                Snackbar.LENGTH_SHORT
            ).apply {
                (view.layoutParams as CoordinatorLayout.LayoutParams).gravity =
                    Gravity.TOP or Gravity.CENTER_HORIZONTAL
                show()
            }
        }
    }

    /**
     * Returns a bound reference, so the presenter's logout runs only when the caller invokes the
     * returned function.
     */
    override fun logoutAction(): () -> Unit = presenter::logout

    // endregion View Implementation

    // region Android Lifecycle

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        if (animator == null) {
            // Same lazy setup as in sign-in, covering the header, the email container and both
            // buttons.
            animator = EntanglementAnimator().configure(
                resources.getInteger(R.integer.anim_normal_duration),
                R.id.header,
                R.id.emailContainer,
                R.id.resendEmailButton,
                R.id.openMailButton
            )
        }
        return animator!!.createAnimator(nextAnim, requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the application object to be a PlumeApplication; the component fills
        // the presenter's injected members.
        val application = requireActivity().applicationContext
        (application as PlumeApplication).component().inject(presenter)

        // Checked on the raw argument bundle, so args.email() is never read when the key is
        // missing.
        if (!requireArguments().containsKey("email")) {
            navigate(VerifyEmailDirections.actionContinue())
        } else {
            // The presenter gets its email, password and type before any button can trigger a
            // resend.
            presenter.setup(args.email(), args.password(), args.type())
            analytics().trackEvent("OnBoarding", "Onboarding - Verify Email Screen")
            openMailButton().setOnClickListener {
                openMail()
            }
            context?.run {
                // The background is cleared only while a context exists.
                resendButton().setBackground(null)
            }
            resendButton().setOnClickListener {
                analytics().trackEvent("OnBoarding", "Onboarding - Resend verification email tap")
                presenter.resendVerificationEmail()
            }

            headerTextView().setText(R.string.verify_email_title)
            // The subtitle string is formatted with the email address.
            subHeaderTextView().text = getString(R.string.verify_email_subtitle, args.email())
        }
    }

    // endregion Android Lifecycle

    // region private
    private fun openMail() {
        analytics().trackEvent("OnBoarding", "Onboarding - Open Mail Tap")
        context?.let {
            // The intent targets the email-app category; the new-task and clear-task flags are set
            // on it before the activity query.
            val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            val pm = it.packageManager
            // When at least one activity matches, a chooser opens; otherwise a one-button error
            // dialog is shown in the activity's fragment manager.
            val resInfo = pm.queryIntentActivities(intent, 0)
            if (resInfo.size > 0) {
                startActivity(Intent.createChooser(intent, ""))
            } else {
                BlurredDialogFragment
                    .newInstance(
                        getString(R.string.generic_api_error_title),
                        getString(R.string.error_no_email_client_available),
                        getString(R.string.ok)
                    )
                    .show(requireActivity().supportFragmentManager, "error")
            }
        }
    }
    // endregion

    // region Views
    private fun headerTextView(): TextView = requireView().findViewById(R.id.headerTextView)

    /**
     * Like the other view accessors, this searches the tree on every call and throws when there is
     * no view.
     */
    private fun subHeaderTextView(): TextView = requireView().findViewById(R.id.subHeaderTextView)

    private fun openMailButton(): View = requireView().findViewById(R.id.openMailButton)

    private fun resendButton(): TextView = requireView().findViewById(R.id.resendEmailButton)

    private fun emailContainer(): View = requireView().findViewById(R.id.emailContainer)

    private fun badgePopup(): View = requireView().findViewById(R.id.badgePopup)
    // endregion
}
