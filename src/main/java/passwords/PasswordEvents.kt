package passwords

import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.domain.entity.device.PasswordUiModel

/** What a Wi-Fi password row asks for, posted on the app's bus (bus.AppBus). */
object PasswordEvents {

    data class PasswordDeleteEvent(val password: PasswordUiModel)

    data class PasswordDisableEvent(val password: PasswordUiModel)

    data class PasswordEnableEvent(val password: PasswordUiModel)

    data class PasswordEditEvent(val accessZone: AccessZoneUiModel, val password: PasswordUiModel)

    data class PasswordShareEvent(val password: PasswordUiModel)

    /** Show the devices that joined with [password]. */
    data class PasswordDevicesEvent(val password: PasswordUiModel)

    /** Delete [accessZone]; [password] is its only key, if it has one. */
    data class AccessZoneDeleteEvent(val accessZone: AccessZoneUiModel, val password: PasswordUiModel?)
}
