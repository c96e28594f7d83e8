/*
 * Shows a password-reset screen that hands sending to the presenter and displays the outcomes the
 * presenter reports: a field error, the send button's enabled state, an error dialog, or a
 * confirmation dialog. Tapping the send button, or the keyboard's done action on a non-empty
 * field, calls presenter.sendResetLink. The confirmation dialog can open an email-app chooser for
 * a result, and returning from it with REQUEST_CODE_EMAIL closes this screen through a back press.
 * The view getters call requireView, so they work only while the fragment's view exists.
 */
package com.zenlafen.plume.presentation.onboarding.resetPassword

import activityutils.setupToolbar
import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.navArgs
import com.galdenix.common.ui.core.widgets.EntanglementAnimator
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.view.EmailEditText
import io.reactivex.disposables.CompositeDisposable
import resetpassword.BaseMvpFragment
import resetpassword.ResetPasswordArgs
import resetpassword.ResetPasswordPresenter
import resetpassword.ResetPasswordView

class ResetPasswordFragment : BaseMvpFragment(), ResetPasswordView {

    internal lateinit var presenter: ResetPasswordPresenter

    override val layout = R.layout.fragment_reset_password

    private val navArgs by navArgs<ResetPasswordArgs>()

    override fun getEmailInputView() = emailEditText

    override fun showEmailError(@StringRes message: Int) {
        emailEditText.error = getString(message)
    }

    override fun showResetConfirmation(email: String) {
        val dialog = BlurredDialogFragment.newInstance(
            getString(R.string.reset_password_title),
            getString(R.string.verify_email_reset_subtitle, email),
            getString(R.string.ok),
            getString(R.string.open_email_app)
        )

        CompositeDisposable().apply {
            // Only a NegativeClicked result does anything here: it dismisses the dialog first,
            // then opens the email chooser. Any other result is ignored by this subscriber.
            add(dialog.results().subscribe {
                if (it == BlurredDialogFragment.DialogResult.NegativeClicked) {
                    dialog.dismiss()
                    openEmailApp()
                }
            })
        }

        dialog.show(childFragmentManager, "reset_password")
    }

    override fun setSendButtonEnabled(enabled: Boolean) {
        sendResetLinkButton.isEnabled = enabled
    }

    override fun showError(@StringRes message: Int) {
        val dialog = BlurredDialogFragment.newInstance(
            getString(R.string.generic_api_error_title),
            getString(message)
        )

        dialog.show(requireActivity().supportFragmentManager, "error")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Returning from the chooser started in openEmailApp leaves the screen, whatever the
        // resultCode is; any other request code goes to super.
        if (requestCode == REQUEST_CODE_EMAIL) {
            activity?.onBackPressed()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getPresenter() = presenter

    /**
     * Each read looks the view up again through requireView, so it throws if called before the
     * view is created or after it is destroyed.
     */
    private val emailEditText: EmailEditText
        get() = requireView().findViewById(R.id.email_password_reset_edit_text)

    private val sendResetLinkButton: View get() = requireView().findViewById(R.id.sendResetLinkButton)

    private val toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)

    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        // The animator is configured once, with the normal duration and five view IDs; later calls
        // reuse it and only build for nextAnim against the current view.
        if (animatorBuilder == null) {
            animatorBuilder = EntanglementAnimator()
                .configure(
                    resources.getInteger(R.integer.anim_normal_duration),
                    R.id.toolbar,
                    R.id.emailImageView,
                    R.id.email_password_reset_edit_text,
                    R.id.resetPasswordMessage,
                    R.id.sendResetLinkButton
                )
        }
        return animatorBuilder!!.build(nextAnim, requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.setupToolbar(
            toolbar, true,
            R.drawable.ic_icon_back, R.color.text_primary
        )

        sendResetLinkButton.setOnClickListener {
            presenter.sendResetLink()
        }

        emailEditText.let { view ->
            view.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // With empty text the handler returns false, so the keyboard's default
                    // handling for done still runs; non-empty text consumes the action and sends
                    // the link.
                    if (view.string.isNotEmpty()) {
                        presenter.sendResetLink()
                        return@setOnEditorActionListener true
                    }
                }
                return@setOnEditorActionListener false
            }
        }

        // navArgs is read only when an arguments bundle exists, and a null email leaves the field
        // unchanged.
        arguments?.let {
            navArgs.email?.let { email ->
                emailEditText.setText(email)
            }
        }
    }

    private fun openEmailApp() {
        // Builds a selector for apps in the email category, with NEW_TASK and CLEAR_TASK flags
        // applied to that selector intent.
        val intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // If the fragment is detached or has no package manager, nothing happens and no dialog is
        // shown.
        val activity = activity ?: return
        val packageManager = activity.packageManager ?: return

        val activitiesList = packageManager.queryIntentActivities(intent, 0)
        // The chooser starts only if at least one activity matches the intent; otherwise an error
        // dialog explains that no email client is available.
        if (activitiesList.size > 0) {
            startActivityForResult(Intent.createChooser(intent, ""), REQUEST_CODE_EMAIL)
        } else {
            val noEmailAppDialog = BlurredDialogFragment.newInstance(
                getString(R.string.generic_api_error_title),
                getString(R.string.error_no_email_client_available),
                getString(R.string.ok)
            )

            noEmailAppDialog.show(childFragmentManager, "dialog_error")
        }
    }

    private var animatorBuilder: EntanglementAnimator? = null

    companion object {
        const val REQUEST_CODE_EMAIL = 1111
    }
}
