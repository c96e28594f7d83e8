package securitydata

import eventsdata.DateRangeData
import eventsdata.LabeledDateRangeData

/** A named group of remote connections: its allowed connections and the range that allows all. */
data class SecurityEventGroupModel(
    val events: List<LabeledDateRangeData>,
    val allowAllRemoteConnections: DateRangeData?,
    val name: String,
)
