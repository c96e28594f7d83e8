package accessmapper

import androidx.annotation.StringRes
import com.zenlafen.plume.domain.entity.device.AccessZoneUiModel
import com.zenlafen.plume.iguana.R

/** The name of the network zone whose password a device uses. */
class DeviceNetworkAccessDataToPresentationMapper {
    @StringRes
    fun toPresentation(type: AccessZoneUiModel.Type): Int = when (type) {
        AccessZoneUiModel.Type.GUEST -> R.string.access_zone_guest
        AccessZoneUiModel.Type.HOME -> R.string.access_zone_home
        else -> R.string.access_zone_internet_only
    }
}
