package dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** A dialog that hands its answer back as a fragment result. */
abstract class BaseDialogFragment : DialogFragment() {

    companion object {
        /**
         * Listens, while [fragment] lives, for the yes/no result that another screen of the same
         * host sets under [key].
         */
        fun registerResultListener(fragment: Fragment, key: String, listener: (Boolean) -> Unit) {
            fragment.parentFragmentManager.setFragmentResultListener(key, fragment) { _, bundle ->
                listener(bundle.getBoolean(key))
            }
        }
    }
}
