package wifimotionmodel

/** The device (by MAC address) to use as a live motion source. */
data class AddLiveMotionSourceRequest(val sourceId: String)
