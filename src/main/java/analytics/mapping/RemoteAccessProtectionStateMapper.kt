/*
 * Converts an API remote-access protection state into a RemoteAccessProtectionResult inside the
 * ApiToDataMapper hook mapInternal. The configured scope and the realized mode are each translated
 * by a when, and then every group is rebuilt in order. The two injected mappers convert each
 * group's nested parts: the LabeledDateRangeMapper handles each event and the
 * OptionalDateRangeMapper handles the date range.
 */
package analytics.mapping

import android.support.v4.media.ApiToDataMapper
import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionModeRealizedTypeApiModel
import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionModeTypeApiModel
import securitydata.ProtectionScope
import securitydata.RemoteAccessMode
import securitydata.RemoteAccessProtectionResult
import securitydata.RemoteAccessProtectionState
import securitydata.SecurityEventGroupModel

class RemoteAccessProtectionStateMapper(
    val allowAllRemoteConnectionsApiToDataMapper: OptionalDateRangeMapper,
    val allowRemoteConnectionsApiToDataMapper: LabeledDateRangeMapper,
): ApiToDataMapper<RemoteAccessProtectionState, RemoteAccessProtectionResult>() {

    override fun mapInternal(input: RemoteAccessProtectionState): RemoteAccessProtectionResult {
        // This when has no else, so each API scope value needs its own branch. For example,
        // HIGH_RISK_ONLY becomes ProtectionScope.Persons and AUTO becomes ProtectionScope.All.
        val scope = when (input.scope) {
            RemoteAccessProtectionModeTypeApiModel.AUTO -> ProtectionScope.All
            RemoteAccessProtectionModeTypeApiModel.ENABLE -> ProtectionScope.Devices
            RemoteAccessProtectionModeTypeApiModel.HIGH_RISK_ONLY -> ProtectionScope.Persons
            RemoteAccessProtectionModeTypeApiModel.DISABLE -> ProtectionScope.None
        }
        // A missing realized mode (the realized type has no "auto") falls through to Auto
        val mode = when (input.realizedMode) {
            RemoteAccessProtectionModeRealizedTypeApiModel.ENABLE -> RemoteAccessMode.Enabled
            RemoteAccessProtectionModeRealizedTypeApiModel.DISABLE -> RemoteAccessMode.Disabled
            RemoteAccessProtectionModeRealizedTypeApiModel.HIGH_RISK_ONLY -> RemoteAccessMode.HighRiskOnly
            else -> RemoteAccessMode.Auto
        }
        // A group with null events gets an empty list, and a group with a null date range gets a
        // null allowAllRemoteConnections, so missing parts do not stop the mapping.
        val groups = input.groups.map { group ->
            SecurityEventGroupModel(
                events = group.events?.map { event -> allowRemoteConnectionsApiToDataMapper.toData(event) }.orEmpty(),
                allowAllRemoteConnections = group.dateRange?.let { dateModel -> allowAllRemoteConnectionsApiToDataMapper.toData(dateModel) },
                name = group.name
            )
        }
        return RemoteAccessProtectionResult(
            scope = scope,
            mode = mode,
            groups = groups
        )
    }
}
