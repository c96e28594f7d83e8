/*
 * Builds a timeout settings domain model from data settings plus a network access id, which arrive
 * together through the nested input class.
 */
package timeout.mapper

import domainmapper.DomainMapper
import networkaccess.NetworkAccessId
import com.galdenix.common.data.timeout.model.TimeoutSettingsDataModel
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsDomainModel

class TimeoutSettingsMapper : DomainMapper<Any, Any>() {

    override fun mapInternal(input: Any): Any {
        // The cast targets the nested MapperInput, and other types throw.
        input as MapperInput
        // The duration is clamped from below, so 30_000 ms left becomes 60_000 while 90_000 stays
        // 90_000.
        return TimeoutSettingsDomainModel(
            networkAccessId = input.networkAccessId,
            timeoutDurationMs = maxOf(input.timeoutSettings.durationLeftMs, 60_000L) // at least 1 minute
        )
    }

    data class MapperInput(
        val timeoutSettings: TimeoutSettingsDataModel,
        val networkAccessId: NetworkAccessId
    )
}
