package base

import android.app.ProgressDialog
import com.zenlafen.plume.presentation.widget.ValidateEditText
import events.Subscribe

/**
 * Base of the settings screens that are a form: it keeps the form's fields (the required ones
 * and the validated ones), tells whether they are valid, submits through [submit] when they are,
 * shows a progress dialog while the request runs, and hands the fields' events (filled, cleared,
 * focus left) to the screen's [Subscribe] methods while the screen is shown (as its base does).
 */
abstract class FormActivity : cl0.BaseActivity() {

    private val inputs = LinkedHashSet<ValidateEditText>()
    private val validatedInputs = LinkedHashSet<ValidateEditText>()
    private var progressDialog: ProgressDialog? = null

    fun registerInputs(fields: Array<ValidateEditText>) {
        inputs.addAll(fields)
    }

    fun registerValidatedInputs(fields: Array<ValidateEditText>) {
        inputs.addAll(fields)
        validatedInputs.addAll(fields)
    }

    /** A validated field that must hold text too, so that its filled and cleared events go out. */
    fun registerValidatedField(field: ValidateEditText) = registerValidatedInputs(arrayOf(field)).also { field.isRequired = true }

    fun registerRequiredInputs(fields: Array<ValidateEditText>) {
        inputs.addAll(fields)
        fields.forEach { it.isRequired = true }
    }

    /** Required fields hold text, and each validated field that holds text passes its check. */
    fun areInputsValid(): Boolean =
        inputs.none { it.isRequired && it.isEmpty() } &&
            validatedInputs.none { !it.isEmpty() && it.runClientSideValidation() != null }

    /** Validates every field, then submits when the form is valid. */
    fun attemptSubmit() {
        inputs.forEach { it.validateField() }
        if (areInputsValid()) submit()
    }

    /** Sends the form; the screen does the request. */
    open fun submit() = Unit

    fun showLoading() {
        if (progressDialog?.isShowing == true) return
        progressDialog = ProgressDialog(this).apply {
            isIndeterminate = true
            setCancelable(false)
            show()
        }
    }

    open fun hideLoading() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun showProgressDialog() = showLoading()

    fun dismissProgressDialog() = hideLoading()


    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
