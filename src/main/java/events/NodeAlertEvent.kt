package events

/** The pods whose alerts changed (from the location's ".nodeAlerts" channel). */
data class NodeAlertEvent(val podSerialList: PodSerialList) {
    data class PodSerialList(val ids: List<String>)
}
