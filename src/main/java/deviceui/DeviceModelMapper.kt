package deviceui

import com.zenlafen.plume.domain.entity.device.DeviceUiModel

/** The device's make and model as the cloud identified them ("brand model"), or null when it has none. */
object DeviceModelMapper {
    fun map(device: DeviceUiModel): String? =
        device.kind?.let { kind -> listOfNotNull(kind.brand, kind.model).joinToString(" ").ifBlank { null } }
}
