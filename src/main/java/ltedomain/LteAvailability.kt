package ltedomain

/** Whether LTE backup can be used at the location. */
data class LteAvailability(val isLteAvailable: Boolean)
