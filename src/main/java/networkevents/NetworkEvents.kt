package networkevents

/** The location's topology changed (its live topology channel brought an update). */
class TopologyEvent

/** The location's Wi-Fi network changed (its live wifiNetwork channel brought an update). */
class WifiNetworkEvent
