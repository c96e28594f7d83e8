package wifimotionrepository

import com.galdenix.common.data.meldaro.model.MeldaRoDetectionDeviceDataModel
import wifimotionmodel.AddLiveMotionSourceRequest

/** Wi-Fi motion ("MeldaRo"): the devices that act as live motion sources. */
interface MeldaRoRepository {

    /** Turns motion detection on for the request's device and keeps it among the chosen sources. */
    suspend fun addLiveMotionSource(request: AddLiveMotionSourceRequest)

    /** The chosen sources' MAC addresses. */
    suspend fun getLiveMotionSources(): List<String>

    /** The location's devices and whether each senses motion, as last read from the cloud. */
    suspend fun getLiveMotionSourcesStatus(): List<MeldaRoDetectionDeviceDataModel>

    /** Makes the next status read go to the cloud again. */
    fun refreshLiveMotionSources()
}
