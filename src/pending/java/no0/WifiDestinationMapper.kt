/*
 * Turns presentation-layer destinations into NavDestination objects that can later move a
 * NavController. The map method checks the runtime type of the destination and builds one of the
 * nested destination classes. Before storing values, it converts some of them with the injected
 * mappers. Any type it does not recognize is passed to another GlobalDestinationMapper. Mapping
 * only produces a value: nothing happens on screen until the caller invokes navigate on the
 * result, which builds the Directions object and sends it either through NavigationActionHelper or
 * straight to navController.navigate.
 */
package no0

import a1.NavigationActionHelper
import androidx.navigation.NavController
import bu.DeviceContextPresentationDestination
import bu.SuspiciousPresentationDestination
import com.galdenix.residential.ui.torrenix.model.TorreNixEventFilterModel
import com.galdenix.wifi.presentation.freeze.freezecard.FreezeCardDestinations
import com.galdenix.wifi.ui.torrenix.model.DataContextNavigationArgument
import com.galdenix.wifi.ui.freeze.actionsheet.model.ModifyFreezeUiModel
import com.galdenix.wifi.ui.freeze.model.FreezeSubjectIdUiModel
import com.galdenix.wifi.ui.signalquaility.SignalQualityEmitterPresentationToUiMapper
import com.galdenix.wifi.ui.signalquaility.SignalQualityEmitterUiModel
import app.sort.FreezeSubjectIdPresentationToUiMapper
import destinations.DeviceInternetSpeedTestPresentationDestination
import destinations.DeviceSettingsDestination
import destinations.DigitalSecuritySettingsPresentationDestination
import destinations.EmptyPresentationDestination
import app.guard.state.GuardEvents
import destinations.IotOnBoardingDisabled
import destinations.IotOnBoardingEnabled
import destinations.RandomizedMacPresentationDestination
import gl1.GlobalDestinationMapper
import gl1.NavDestination
import i91.SignalQualityEmitterPresentationDestination
import ie1.EditFreezePresentationToUiMapper
import io0.DeviceContextDirections
import io0.DeviceMacAddressDirections
import io0.DeviceNetworkSpeedTestDirections
import io0.DeviceOwnerDirections
import io0.DeviceSettingsDirections
import io0.TorreNixSettingsDirections
import io0.EmptyDirections
import io0.FlagDirections
import io0.FreezeSubjectDirections
import io0.GuardEventsDirections
import io0.IxtaTraDisabledDirections
import io0.IxtaTraEnabledDirections
import io0.ModifyFreezeDirections
import io0.SignalQualityEmitterDirections
import io0.SuspiciousDirections
import java.net.URL
import ju.EventFilterRequest
import ko.PresentationDestination
import ko.PresentationDestinations
import mo.FlagPresentationDestination
import app.torrenix.TorreNixEventFilterPresentationToUiMapper
import xm0.AddNodesDirections
import yd1.NavigationArgumentPresentationToUiMapper

/**
 * Implements the same GlobalDestinationMapper interface it wraps, so it can be chained in front of
 * globalDestinationMapper, and callers see a single mapper.
 */
internal class WifiDestinationMapper(
    private val editFreezePresentationToUiMapper: EditFreezePresentationToUiMapper,
    private val signalQualityEmitterPresentationToUiMapper: SignalQualityEmitterPresentationToUiMapper,
    private val navigationArgumentPresentationToUiMapper: NavigationArgumentPresentationToUiMapper,
    private val torreNixEventFilterPresentationToUiMapper: TorreNixEventFilterPresentationToUiMapper,
    private val freezeSubjectIdPresentationToUiMapper: FreezeSubjectIdPresentationToUiMapper,
    private val globalDestinationMapper: GlobalDestinationMapper
) : GlobalDestinationMapper {

    /**
     * The when branches are tried in order and the first matching is-check wins, so a type that
     * matched two branches would always take the earlier one. Freeze, signal-quality, edit-freeze,
     * data-context and time-period payloads go through the injected mappers here, while MAC
     * addresses, node names, person ids and links are stored unchanged.
     */
    override fun map(presentationDestination: PresentationDestination): NavDestination {
        // For GuardEvents, the time period is first wrapped in an EventFilterRequest and then
        // mapped to a filter model, while the data context is mapped separately. The else branch
        // returns whatever the fallback mapper produces.
        return when (presentationDestination) {
            is FreezeCardDestinations.FreezeSubject -> FreezeSubjectDestination(
                freezeSubjectIdPresentationToUiMapper.map(presentationDestination.freezeSubject)
            )
            is DeviceContextPresentationDestination -> DeviceContextDestination(
                presentationDestination.deviceMacAddress
            )
            is SignalQualityEmitterPresentationDestination -> SignalQualityEmitterDestination(
                signalQualityEmitterPresentationToUiMapper.map(presentationDestination.signalQualityEmitter)
            )
            is FlagPresentationDestination -> FlagDestination(
                presentationDestination.enabled
            )
            is PresentationDestinations.DeviceOwner -> DeviceOwnerDestination(
                presentationDestination.personId,
            )
            is PresentationDestinations.DeviceMacAddress -> DeviceMacAddressDestination(
                presentationDestination.deviceMacAddress
            )
            is EmptyPresentationDestination -> EmptyDestination()
            is FreezeCardDestinations.ModifyFreeze -> ModifyFreezeDestination(
                editFreezePresentationToUiMapper.map(presentationDestination.editFreeze)
            )
            is DeviceInternetSpeedTestPresentationDestination -> DeviceNetworkSpeedTestDestination(
                presentationDestination.nodeName
            )
            is RandomizedMacPresentationDestination -> RandomizedMacDevicesDestination(
                presentationDestination.randomizedMacLink
            )
            is SuspiciousPresentationDestination -> SuspiciousDestination(
                presentationDestination.deviceMacAddress
            )
            is DigitalSecuritySettingsPresentationDestination -> TorreNixSettingsDestination(
                navigationArgumentPresentationToUiMapper.map(presentationDestination.dataContext)
            )
            is GuardEvents -> GuardEventsUiDestination(
                dataContext = navigationArgumentPresentationToUiMapper.map(presentationDestination.dataContext),
                torreNixEventFilter = torreNixEventFilterPresentationToUiMapper.map(
                    EventFilterRequest(
                        presentationDestination.timePeriod
                    )
                )
            )

            is DeviceSettingsDestination -> DeviceSettings(
                presentationDestination.macAddress,
            )

            is IotOnBoardingEnabled -> IxtaTraEnabledUiDestination(
                presentationDestination.macAddress,
                presentationDestination.deviceName
            )

            is IotOnBoardingDisabled -> IxtaTraDisabledUiDestination(
                presentationDestination.macAddress
            )

            else -> globalDestinationMapper.map(presentationDestination)
        }
    }

    /**
     * Holds a freeze subject that map has already converted to its UI model, so navigate does no
     * further conversion.
     */
    internal class FreezeSubjectDestination(
        val freezeSubject: FreezeSubjectIdUiModel
    ) : NavDestination {
        override fun navigate(navController: NavController) {
            NavigationActionHelper.navigate(navController, FreezeSubjectDirections(freezeSubject))
        }
    }

    internal class SignalQualityEmitterDestination(
        val signalQualityEmitter: SignalQualityEmitterUiModel
    ) : NavDestination {
        override fun navigate(navController: NavController) {
            // Goes through NavigationActionHelper rather than calling navController.navigate
            // directly; the destinations below use one route or the other.
            NavigationActionHelper.navigate(navController, SignalQualityEmitterDirections(signalQualityEmitter))
        }
    }

    /**
     * Stores only a Boolean, copied from the presentation destination's enabled field.
     */
    internal class FlagDestination(
        val enabled: Boolean
    ) : NavDestination {
        override fun navigate(navController: NavController) {
            // Unlike FreezeSubjectDestination, this passes the Directions object directly to
            // navController.navigate.
            navController.navigate(FlagDirections(enabled))
        }
    }

    internal class DeviceOwnerDestination(
        val personId: String,
    ) : NavDestination {
        override fun navigate(navController: NavController) {
            // The check is isEmpty, not isBlank, so an id made only of spaces such as "  " is
            // treated as a real person and becomes Person("  ").
            NavigationActionHelper.navigate(
                navController,
                DeviceOwnerDirections(
                    // An empty person id means the device belongs to the location
                    deviceOwnerContext = if (personId.isEmpty()) {
                        DataContextNavigationArgument.DeviceOwner.Location
                    } else {
                        DataContextNavigationArgument.DeviceOwner.Person(personId)
                    },
                )
            )
        }
    }

    internal class DeviceContextDestination(
        val deviceMacAddress: String,
    ) : NavDestination {
        override fun navigate(navController: NavController) {
            // The MAC address is wrapped as a Device data context, and the second Directions
            // argument is always null.
            NavigationActionHelper.navigate(
                navController,
                DeviceContextDirections(
                    DataContextNavigationArgument.Device(deviceMacAddress),
                    null,
                )
            )
        }
    }

    /**
     * As a data class, two instances with the same macAddress are equal.
     */
    internal data class DeviceSettings(
        val macAddress: String,
    ) : NavDestination {
        override fun navigate(navController: NavController) {
            // The second Directions argument is the constant true for every device.
            NavigationActionHelper.navigate(navController, DeviceSettingsDirections(macAddress, true))
        }
    }

    /**
     * Has no state, so every instance navigates in the same way; map creates a new instance on
     * each call.
     */
    internal class EmptyDestination : NavDestination {
        override fun navigate(navController: NavController) {
            // Always passes the fixed arguments 0 and false, whatever presentation destination led
            // here.
            NavigationActionHelper.navigate(navController, EmptyDirections(0, false))
        }
    }

    internal class DeviceMacAddressDestination(
        val deviceMacAddress: String
    ) : NavDestination {
        override fun navigate(navController: NavController) {
            // The MAC address reaches the Directions object exactly as the presentation
            // destination supplied it.
            NavigationActionHelper.navigate(navController, DeviceMacAddressDirections(deviceMacAddress))
        }
    }

    internal class ModifyFreezeDestination(
        val editFreeze: ModifyFreezeUiModel
    ) : NavDestination {
        override fun navigate(navController: NavController) {
            // The edit-freeze data was converted to ModifyFreezeUiModel by
            // editFreezePresentationToUiMapper in map, not here.
            NavigationActionHelper.navigate(navController, ModifyFreezeDirections(editFreeze))
        }
    }

    /**
     * Keeps the node name taken from the internet speed-test destination, so the same name always
     * yields an equal destination.
     */
    internal data class DeviceNetworkSpeedTestDestination(
        val nodeName: String
    ) : NavDestination {
        override fun navigate(navController: NavController) {
            // Calls navController.navigate directly rather than going through
            // NavigationActionHelper.
            navController.navigate(DeviceNetworkSpeedTestDirections(nodeName))
        }
    }

    internal data class RandomizedMacDevicesDestination(
        val randomizedMacLink: String
    ) : NavDestination {
        override fun navigate(navController: NavController) {
            navController.navigate(AddNodesDirections.create(randomizedMacLink, URL(randomizedMacLink).host))
        }
    }

    internal data class SuspiciousDestination(
        val deviceMacAddress: String
    ) : NavDestination {
        override fun navigate(navController: NavController) {
            // The MAC address is passed through unchanged, the same value that map copied from
            // SuspiciousPresentationDestination.
            navController.navigate(SuspiciousDirections(deviceMacAddress))
        }
    }

    /**
     * The field is private, yet data-class equality and hashCode still compare it.
     */
    internal data class TorreNixSettingsDestination(
        private val dataContext: DataContextNavigationArgument
    ) : NavDestination {
        override fun navigate(navController: NavController) {
            // The data context was converted by navigationArgumentPresentationToUiMapper in map,
            // so this only builds the Directions object.
            navController.navigate(TorreNixSettingsDirections(dataContext))
        }
    }

    /**
     * Both fields are already UI models produced by separate mappers in map's GuardEvents branch.
     */
    internal data class GuardEventsUiDestination(
        private val dataContext: DataContextNavigationArgument,
        private val torreNixEventFilter: TorreNixEventFilterModel
    ) : NavDestination {
        override fun navigate(navController: NavController) {
            // The third Directions argument is always the constant true.
            navController.navigate(GuardEventsDirections(dataContext, torreNixEventFilter, true))
        }
    }

    internal data class IxtaTraDisabledUiDestination(
        val macAddress: String
    ) : NavDestination {
        override fun navigate(navController: NavController) {
            // Uses only the MAC address; the disabled branch in map carries no device name.
            NavigationActionHelper.navigate(navController, IxtaTraDisabledDirections(macAddress))
        }
    }

    internal data class IxtaTraEnabledUiDestination(
        val macAddress: String,
        val deviceName: String
    ) : NavDestination {
        override fun navigate(navController: NavController) {
            // Arguments are passed in the order MAC address, then device name, which matches the
            // order map used to build this destination.
            NavigationActionHelper.navigate(navController, IxtaTraEnabledDirections(macAddress, deviceName))
        }
    }
}
