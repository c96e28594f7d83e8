package wifimotionmodel

import com.galdenix.common.data.meldaro.model.MeldaRoDetectionDeviceDataModel

/**
 * The sources chosen on this phone (MAC addresses, in the order they were added) and the cloud's
 * motion-detection state of the location's devices.
 */
data class LiveMotionSourcesState(
    val selectedLiveMotionSources: List<String>,
    val liveMotionSourcesStatus: List<MeldaRoDetectionDeviceDataModel>
)
