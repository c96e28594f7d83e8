package dialog

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.galdenix.residential.ui.advancedonboarding.advancedsetup.BLUETOOTH_PAIRING_REQUEST_CODE
import com.galdenix.residential.ui.advancedonboarding.advancedsetup.BluetoothPairingLoadingDialog
import com.galdenix.residential.ui.advancedonboarding.advancedsetup.IS_BLUETOOTH_CONFIGURATION_APPLIED_SUCCESSFULLY
import nodeconfiguration.WriteAdvancedNodeConfigurationDialogCommand

/**
 * Shows the writing of a pod's configuration on a screen: the applying dialog while it is written
 * (the dialog reports the outcome under [BLUETOOTH_PAIRING_REQUEST_CODE]); a failure with no
 * dialog up is reported under that code at once.
 */
class WriteAdvancedNodeConfigurationDialogResolver {

    fun resolve(dialogCommand: WriteAdvancedNodeConfigurationDialogCommand, context: Fragment, tagBase: String) {
        val tag = tagBase + DIALOG_TAG
        val fragmentManager = context.childFragmentManager
        when (dialogCommand) {
            WriteAdvancedNodeConfigurationDialogCommand.Applying ->
                if (fragmentManager.findFragmentByTag(tag) == null) {
                    BluetoothPairingLoadingDialog.newInstance(BLUETOOTH_PAIRING_REQUEST_CODE).show(fragmentManager, tag)
                }
            WriteAdvancedNodeConfigurationDialogCommand.Failed ->
                if (fragmentManager.findFragmentByTag(tag) == null) {
                    fragmentManager.setFragmentResult(
                        BLUETOOTH_PAIRING_REQUEST_CODE, bundleOf(IS_BLUETOOTH_CONFIGURATION_APPLIED_SUCCESSFULLY to false)
                    )
                }
            WriteAdvancedNodeConfigurationDialogCommand.Applied -> Unit
        }
    }

    private companion object {
        const val DIALOG_TAG = "BLUETOOTH_DIALOG_TAG"
    }
}
