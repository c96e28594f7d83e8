/*
 * Models the cellular-event screens as a sealed set of PresentationDestination types, so a `when`
 * over them can cover every case. ActiveCellularEvent and CellularNetworkUsageSummary carry a
 * speed-test flag, and MostActiveDeviceEvent carries a MAC address.
 */
package app.guard.state

import presentation.PresentationDestination

sealed class CellularEventState : PresentationDestination {
    data class ActiveCellularEvent(
        val shouldStartSpeedTest: Boolean = true
    ) : CellularEventState()

    /**
     * The speed-test flag defaults to false here but to true in ActiveCellularEvent, so leaving it
     * out gives opposite values.
     */
    data class CellularNetworkUsageSummary(
        val shouldStartSpeedTest: Boolean = false
    ) : CellularEventState()

    object CellularEventIdle : CellularEventState()
    object CellularEventDone : CellularEventState()
    data class MostActiveDeviceEvent(val macAddress: String) : CellularEventState()

    object CellularEventCleared : CellularEventState()

    object CellularEventReset : CellularEventState()
}
