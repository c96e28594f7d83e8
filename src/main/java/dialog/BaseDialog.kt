/*
 * The steps run in order: onCreateDialog applies cancelOnTouchOutside, onCreateView inflates
 * layout without attaching it, and onViewCreated hands the view to the subclass.
 * cancelOnTouchOutside is read only once, when the dialog is created.
 */
package dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/** A dialog that shows [layout]; the subclass fills it in [onDialogViewCreated]. */
abstract class BaseDialog : DialogFragment() {

    @get:LayoutRes
    abstract val layout: Int

    /** Whether a tap outside the dialog closes it. */
    open val cancelOnTouchOutside: Boolean = false

    abstract fun onDialogViewCreated(dialogHolder: View)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setCanceledOnTouchOutside(cancelOnTouchOutside) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base class's setup, so the subclass gets a fully created view.
        onDialogViewCreated(view)
    }
}
