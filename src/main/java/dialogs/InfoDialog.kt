package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** Shows a piece of information (such as the hours of a device's custom freeze schedules) with one button that closes it. */
class InfoDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(ARG_INFO))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        private const val ARG_INFO = "info"

        @JvmStatic
        fun newInstance(info: String) = InfoDialog().apply { arguments = bundleOf(ARG_INFO to info) }
    }
}
