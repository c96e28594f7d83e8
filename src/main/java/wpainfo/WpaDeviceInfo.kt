package wpainfo

import com.galdenix.wifi.domain.setupnetwork.model.WpaModeDomainModel

/** The location's WPA mode and whether guest devices keep a WPA2 password on it. */
data class WpaDeviceInfoDataModel(
    val wpaMode: WpaModeDomainModel,
    val isGuestDevicesOnSecurityEnabled: Boolean,
)

/**
 * Whether the guest network stands apart from the WPA security of the home: always on networks
 * below WPA3; on WPA3 networks only when guest devices keep a WPA2 password.
 */
class WpaDeviceInfoDataToPresentationMapper {
    fun toPresentation(info: WpaDeviceInfoDataModel): Boolean = when (info.wpaMode) {
        WpaModeDomainModel.Wpa3, WpaModeDomainModel.Wpa2Wpa3 -> info.isGuestDevicesOnSecurityEnabled
        else -> true
    }
}
