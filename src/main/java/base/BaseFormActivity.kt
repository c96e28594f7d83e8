package base

import android.app.ProgressDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.zenlafen.plume.presentation.widget.ValidateEditText
import app.AppComponentHolder

/**
 * Base of the screens that edit one form and save it: the screen registers the fields that must
 * be valid, the done action saves through [saveChanges] only while they are, a progress dialog
 * shows while the save runs, and errors show in a snackbar.
 */
abstract class BaseFormActivity : mj0.BaseActivity() {

    private val validatedFields = LinkedHashSet<ValidateEditText>()
    private var progressDialog: ProgressDialog? = null

    /** Saves the form; called by [onDoneAction] once the form is valid. */
    abstract fun saveChanges()

    /** Fills the screen's injected fields from the app's component. */
    fun inject() = AppComponentHolder.appComponent().inject(this)

    fun setScreenTitle(@StringRes title: Int) {
        setTitle(title)
        supportActionBar?.setTitle(title)
    }

    /** [field] must hold text that passes its own check for the form to be valid. */
    fun addValidatedField(field: ValidateEditText) {
        validatedFields.add(field)
    }

    /** Each registered field holds text, and its check finds nothing wrong with it. */
    fun isInputValid(): Boolean =
        validatedFields.all { !it.isEmpty() && it.runClientSideValidation() == null }

    /** Shows each field's error; saves when the form is valid. */
    fun onDoneAction() {
        validatedFields.forEach { it.validateField() }
        if (isInputValid()) saveChanges()
    }

    fun requestFieldFocus(field: ValidateEditText) {
        (field.editText ?: field).requestFocus()
    }

    fun showKeyboardFor(field: ValidateEditText) {
        val target: View = field.editText ?: field
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        target.post { manager.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT) }
    }

    fun showLoading() {
        if (progressDialog?.isShowing == true) return
        progressDialog = ProgressDialog(this).apply {
            isIndeterminate = true
            setCancelable(false)
            show()
        }
    }

    fun hideLoading() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    /** Shows [messageRes], or [message] where no resource is given. */
    fun showError(@StringRes messageRes: Int?, message: String?) {
        val text = messageRes?.let { getString(it) } ?: message ?: return
        Snackbar.make(findViewById<View>(android.R.id.content), text, Snackbar.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
