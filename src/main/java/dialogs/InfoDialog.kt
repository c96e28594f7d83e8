package dialogs

import androidx.fragment.app.FragmentManager
import com.zenlafen.plume.presentation.custom.BlurredDialogFragment

/** A message with a title and one button. */
object InfoDialog {

    class Builder(private val title: String, private val message: String, private val button: DialogButton) {

        /** Shows the dialog in [fragmentManager] under [tag]; a tap on the button runs its action. */
        fun show(fragmentManager: FragmentManager, tag: String): BlurredDialogFragment =
            BlurredDialogFragment.newInstance(title, message, button.text).apply {
                A7 { button.action() }
                show(fragmentManager, tag)
            }
    }
}
