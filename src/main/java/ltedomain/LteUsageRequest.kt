package ltedomain

/** A request for LTE usage; [Empty] asks with no filter. */
sealed class LteUsageRequest {
    object Empty : LteUsageRequest()
}
