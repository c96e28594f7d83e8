package base

import android.app.ProgressDialog
import android.content.Context
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import com.zenlafen.plume.presentation.widget.ValidateEditText
import app.AppComponentHolder

/**
 * Base of the screens that edit one form and save it: the screen registers the fields that must
 * be valid, the done action saves through [saveChanges] only while they are, a progress dialog
 * shows while the save runs, and errors show in a snackbar.
 */
abstract class BaseFormActivity : cl0.BaseActivity() {

    private val validatedFields = LinkedHashSet<ValidateEditText>()
    private var progressDialog: ProgressDialog? = null

    // On the settings base, so that the fields' events reach the screen's event methods.
    abstract override fun getLayoutId(): Int

    final override fun getLayoutResId(): Int = getLayoutId()

    /** A layout's settings toolbar (id `toolbar`) becomes the action bar, with its up arrow. */
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
    }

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

    /** The fields join the form; a field that gains focus brings up the keyboard. */
    fun setupEditTextOnFocusChangeListeners(vararg fields: ValidateEditText) {
        fields.forEach { field ->
            addValidatedField(field)
            field.customFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> if (hasFocus) showKeyboardFor(field) }
        }
    }

    /** The keyboard's done key on any of the fields submits the form as the done button does. */
    fun setupEditTextKeyboardActionListeners(vararg fields: ValidateEditText) {
        fields.forEach { field ->
            field.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    onDoneAction()
                    true
                } else false
            }
        }
    }

    /** The keyboard's next key moves from each field to the one after it; the last one's key is done. */
    fun setupEditTextNextFocusForwardListeners(vararg fields: ValidateEditText) {
        fields.forEachIndexed { index, field ->
            val next = fields.getOrNull(index + 1)
            field.editText?.imeOptions = if (next == null) EditorInfo.IME_ACTION_DONE else EditorInfo.IME_ACTION_NEXT
            field.setOnEditorActionListener { _, actionId, _ ->
                when {
                    actionId == EditorInfo.IME_ACTION_NEXT && next != null -> { requestFieldFocus(next); true }
                    actionId == EditorInfo.IME_ACTION_DONE -> { onDoneAction(); true }
                    else -> false
                }
            }
        }
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
