package fragments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A message with a title and one button that closes it (arguments title, description, buttonText). */
class MessageDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString("title"))
            .setMessage(args.getString("description"))
            .setPositiveButton(args.getString("buttonText")) { dialog, _ -> dialog.dismiss() }
            .create()
    }
}
