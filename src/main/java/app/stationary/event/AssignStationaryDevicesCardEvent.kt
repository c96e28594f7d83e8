/*
 * Event that carries the MAC address of the device behind a stationary-devices card.
 */
package app.stationary.event

import app.events.Event

data class AssignStationaryDevicesCardEvent(val macAddress: String) : Event()
