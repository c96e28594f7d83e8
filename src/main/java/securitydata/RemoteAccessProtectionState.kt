package securitydata

import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionModeRealizedTypeApiModel
import com.galdenix.torrenix.data.datasource.remote.model.RemoteAccessProtectionModeTypeApiModel
import daterange.EventApiModel
import daterange.OptionalDateRangeRequest

/** The remote-access protection state as the cloud sends it: the set mode, the realized one, the groups. */
data class RemoteAccessProtectionState(
    val scope: RemoteAccessProtectionModeTypeApiModel,
    val realizedMode: RemoteAccessProtectionModeRealizedTypeApiModel?,
    val groups: List<Group>,
) {
    /** A named group of remote connections with the range in which all of them are allowed. */
    data class Group(
        val name: String,
        val events: List<EventApiModel>?,
        val dateRange: OptionalDateRangeRequest?,
    )
}
