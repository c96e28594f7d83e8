/*
 * Models whether a device icon resource name was fetched or is unavailable.
 */
package app.devicedetails

sealed class IconResourceState {
    object Unavailable : IconResourceState()
    data class Fetched(val resourceName: String) : IconResourceState()
}
