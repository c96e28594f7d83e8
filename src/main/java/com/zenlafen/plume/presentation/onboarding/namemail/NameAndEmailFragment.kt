/*
 * Runs the onboarding screen that collects a full name and an email address, acting as the view
 * for a NameEmailPresenter. When the view is created, both fields are filled from a
 * fragment-scoped NameEmailViewModel and the keyboard's done action is hooked up. The presenter
 * reads the inputs and the next-button click stream, then calls back setNextEnabled,
 * showEmailError, showEmailInUse or showApiError. onNextClicked saves both values to the view
 * model before dispatching them as an event. The email-in-use dialog routes its results back here:
 * a positive result dispatches email validation, a negative one clears the email, and dismissal
 * disposes the subscription.
 */
package com.zenlafen.plume.presentation.onboarding.namemail

import android.animation.Animator
import android.os.Bundle
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.galdenix.common.ui.core.widgets.EntanglementAnimator
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment.DialogResult
import com.zenlafen.plume.presentation.view.EmailEditText
import com.zenlafen.plume.presentation.view.NameEditText
import fk0.NameEmailBaseFragment
import fk0.NameEmailEvents
import fk0.NameEmailPresenter
import fk0.NameEmailView
import fk0.NameEmailViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import vd.ClickSourceProvider
import wn0.NegativeClick
import zl0.InputField

class NameAndEmailFragment : NameEmailBaseFragment(), NameEmailView {
    /**
     * Not assigned here. The keyboard done action calls presenter.onNext, so it must be set before
     * the user can press done.
     */
    override lateinit var presenter: NameEmailPresenter
    @JvmField
    public var animationHelper: EntanglementAnimator? = null

    override val layout: Int
        get() = R.layout.fragment_name_and_email

    private val email: EmailEditText
        get() = requireView().findViewById(R.id.email_register_edit_text)

    private val fullName: NameEditText
        get() = requireView().findViewById(R.id.fullNameValidateEditText)

    private val headerTextView: TextView
        get() = requireView().findViewById(R.id.headerTextView)

    private val subHeaderTextView: TextView
        get() = requireView().findViewById(R.id.subHeaderTextView)

    private val nextButton: View
        get() = requireView().findViewById(R.id.nextButton)

    /**
     * The name field is handed to the presenter as an InputField, so the presenter reads this
     * widget directly.
     */
    override fun getFullNameInput(): InputField {
        return fullName
    }

    override fun getEmailInput(): InputField {
        return email
    }

    public override fun onNextClicked() {
        analytics().trackScreen("OnBoarding", "Onboarding - Confirm E-mail/Name Tap")
        // Values are saved before dispatching. Because the view model is scoped to the fragment,
        // bindFullName and bindEmail can restore them when the view is recreated.
        viewModel.saveFullName(fullName.string)
        viewModel.saveEmail(email.string)
        dispatchEvent(NameEmailEvents.nameAndEmail(fullName.string, email.string))
    }

    override fun getNextClicks(): Observable<Any> {
        // Subscription to the click source happens on the main thread, where view listeners have
        // to be installed.
        return ClickSourceProvider.clicks(nextButton).subscribeOn(AndroidSchedulers.mainThread())
    }

    override fun showEmailError(errorStringRes: Int) {
        email.error = getString(errorStringRes)
    }

    override fun showEmailInUse(email: String) {
        analytics().trackScreen("OnBoarding", "Onboarding - E-mail In Use Alert")
        val dialog: BlurredDialogFragment = BlurredDialogFragment.newInstance(
            getString(R.string.email_already_in_use),
            getString(R.string.email_exists_warning_description, email),
            getString(R.string.sign_in),
            getString(R.string.try_again)
        )
        // Holds only this dialog's result subscription. It is passed into onDialogEvent so the
        // dismissal result can dispose it.
        val subscriptions = CompositeDisposable()
        subscriptions.add(dialog.results().subscribe { dialogResult: DialogResult ->
            onDialogEvent(
                dialogResult,
                subscriptions
            )
        })
        // Uses the activity's fragment manager under a fixed tag, so the dialog is not tied to
        // this fragment's child manager.
        dialog.show(requireActivity().supportFragmentManager, "emailRegisteredDialog")
    }


    override fun showApiError(message: Int) {
        BlurredDialogFragment.newInstance(
            getString(R.string.generic_api_error_title),
            getString(message)
        ).show(requireActivity().supportFragmentManager, "error")
    }

    override fun setNextEnabled(enabled: Boolean) {
        nextButton.isEnabled = enabled
    }

    /**
     * Scoped to this fragment, so the saved name and email outlive view recreation within the
     * fragment.
     */
    private val viewModel: NameEmailViewModel by viewModels()
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator {
        if (animationHelper == null) {
            animationHelper = EntanglementAnimator().configure(
                resources.getInteger(R.integer.anim_normal_duration),
                R.id.header,
                R.id.nameLayout,
                R.id.emailLayout,
                R.id.btnNext
            )
        }
        // Like the membership screen's animator, but built with configure and build over the
        // header, name, email and next views.
        return animationHelper!!.build(nextAnim, requireView())
    }

    fun onPositiveClick() {
        dispatchEvent(NameEmailEvents.emailValidation(email.string))
    }

    @NegativeClick
    fun onNegClick() {
        // Throws if the email widget has no inner edit text.
        email.editText!!.text.clear()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        analytics().trackScreen("OnBoarding", "Onboarding - Sign Up")
    }

    private fun initViews() {
        // Capitalises the first letter of each word typed into the name.
        fullName.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
        setHeaderTexts()
        bindFullName()
        bindEmail()
    }

    private fun onDialogEvent(
        dialogResult: DialogResult,
        disposables: CompositeDisposable
    ) {
        when (dialogResult) {
            DialogResult.PositiveClicked -> onPositiveClick()
            DialogResult.NegativeClicked -> onNegClick()
            // Only dismissal disposes the subscription; positive and negative clicks leave it open
            // until the dialog is dismissed.
            DialogResult.DialogDismissed -> disposables.dispose()
            else -> {}
        }
    }

    private fun setHeaderTexts() {
        headerTextView.text = getString(R.string.name_and_email_title)
        subHeaderTextView.text = getString(R.string.name_and_email_subtitle)
    }

    private fun onEditorAction(
        textView: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Only the done action counts, and only while next is enabled. Returning false lets the
        // keyboard apply its default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (nextButton.isEnabled) {
                presenter.onNext()
                return true
            }
        }

        return false
    }

    private fun bindFullName() {
        // The view model must already hold a non-null name, or the !! throws a
        // NullPointerException during initViews.
        fullName.setText(viewModel.fullName().value!!)
    }

    private fun bindEmail() {
        email.setText(viewModel.email().value!!)
        // Pressing done on the email keyboard goes through onEditorAction, which mirrors the next
        // button's enabled state.
        email.setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, event ->
            onEditorAction(
                textView,
                actionId,
                event
            )
        })
    }
}
