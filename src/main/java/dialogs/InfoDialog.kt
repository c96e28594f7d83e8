package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment

/** Shows a piece of information (such as the hours of a device's custom freeze schedules) with one button that closes it. */
class InfoDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(ARG_INFO))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    /** A message with a title and one button. */
    class Builder(private val title: String, private val message: String, private val button: DialogButton) {

        /** Shows the dialog in [fragmentManager] under [tag]; a tap on the button runs its action. */
        fun show(fragmentManager: FragmentManager, tag: String): BlurredDialogFragment =
            BlurredDialogFragment.newInstance(title, message, button.text).apply {
                setOnPrimaryClick { button.action() }
                show(fragmentManager, tag)
            }
    }

    companion object {
        private const val ARG_INFO = "info"

        @JvmStatic
        fun newInstance(info: String) = InfoDialog().apply { arguments = bundleOf(ARG_INFO to info) }
    }
}
