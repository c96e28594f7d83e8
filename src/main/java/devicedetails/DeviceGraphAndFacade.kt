package devicedetails

import com.zenlafen.plume.domain.entity.device.DeviceUiModel
import com.zenlafen.plume.domain.entity.homefacade.HomeFacade

/** A device together with its location's home document (its Wi-Fi network and passwords). */
data class DeviceGraphAndFacade(val device: DeviceUiModel, val homeFacade: HomeFacade)
