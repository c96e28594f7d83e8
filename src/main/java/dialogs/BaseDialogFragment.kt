package dialogs

import com.zenlafen.plume.presentation.custom.BlurredDialogFragment

/**
 * A blurred dialog whose positive button starts work that the dialog waits for: that button does
 * not close it, the subclass does once the work is done. The other buttons close it at once.
 */
abstract class BaseDialogFragment : BlurredDialogFragment() {

    override fun closesOn(result: DialogResult): Boolean = result != DialogResult.PositiveClicked
}
