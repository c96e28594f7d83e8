package device

import androidx.navigation.fragment.findNavController
import com.galdenix.common.presentation.viewmodel.BaseViewModel
import com.galdenix.residential.ui.base.BaseDestination
import com.galdenix.residential.ui.base.BaseFragment
import com.zenlafen.plume.iguana.R
import destinationmapper.BaseDestinationMapper
import presentation.DialogCommand
import quarantine.QuarantinedDeviceArgs
import quarantine.QuarantinedDevicesListCommand

/**
 * Base of the residential device screens: besides what every residential screen does, it opens the
 * quarantined device screen for a device that its view model asks to take up the quarantine of.
 */
abstract class BaseDeviceFragment<VIEW_STATE : Any> :
    BaseFragment<VIEW_STATE, BaseDestination, BaseDestinationMapper, BaseViewModel<VIEW_STATE, DialogCommand>>() {

    override fun renderDialog(dialogCommand: DialogCommand) {
        if (dialogCommand is QuarantinedDevicesListCommand.QuarantineDeviceCommand) {
            findNavController().navigate(
                R.id.globalAction_to_anomalyDetails,
                QuarantinedDeviceArgs(token = dialogCommand.macAddress, fqdn = dialogCommand.hostName).toBundle()
            )
        }
    }
}
