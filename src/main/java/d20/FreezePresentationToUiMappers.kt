package d20

import android.content.res.Resources
import com.zenlafen.plume.iguana.R
import e20.FreezePersonUiModel
import freezemodel.LocationFreezeDeviceUiModel
import zy.LocationFreezeDevicePresentationModel
import zy.LocationFreezePersonPresentationModel

/** A device as its row shows it. */
class FreezeDevicePresentationMapper {
    fun toUi(device: LocationFreezeDevicePresentationModel) =
        LocationFreezeDeviceUiModel(device.deviceMacAddress, device.deviceName, device.personName, device.isSelected)
}

/** A person as their cell shows them. */
class FreezePersonPresentationMapper {
    fun toUi(person: LocationFreezePersonPresentationModel) = FreezePersonUiModel(person.id, person.name, person.isAllDeviceSelected)
}

/** The freeze's minutes as the screen writes them. */
class TimeoutMinutesPresentationMapper(private val resources: Resources) {

    data class TimeoutMinutesUiModel(val label: String)

    fun toUi(minutes: Int) = TimeoutMinutesUiModel(resources.getString(R.string.location_freeze_timeout_minutes, minutes))
}
