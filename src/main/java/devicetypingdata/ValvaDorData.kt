package devicetypingdata

import com.galdenix.wifi.data.valvador.model.DeviceSteeringDataModel

/** A device's typing as the data layer holds it: the chosen category, brand and model ids and its steering. */
data class ValvaDorData(
    val id: String,
    val deviceCategoryId: String?,
    val deviceBrandId: String?,
    val deviceModelId: String?,
    val steering: DeviceSteeringDataModel
)
