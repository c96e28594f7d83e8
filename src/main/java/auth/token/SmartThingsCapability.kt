package auth.token

/** Whether the home's SmartThings link is supported, and whether it is switched on. */
data class SmartThingsCapability(
    val isEnabled: Boolean,
    val isSupported: Boolean,
)
