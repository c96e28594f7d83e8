package roomassignment

import domain.DeviceDomainModel2

/** What the device selection of a room shows: nothing yet, or the location's devices. */
sealed class ViewState {
    object Loading : ViewState()
    data class Content(val devices: List<DeviceDomainModel2>) : ViewState()
}
