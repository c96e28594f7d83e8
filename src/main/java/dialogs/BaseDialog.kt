package dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog that shows the layout the subclass names and hands the
 * subclass its views once they are made.
 */
abstract class BaseDialog : DialogFragment() {

    abstract fun getLayout(): Int

    /** Looks up the dialog's views in [dialogHolder], the inflated layout. */
    abstract fun bindViews(dialogHolder: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayout(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
    }
}
