/*
 * Names a schedule's target as a device by MAC address, a person by id, or none, each exposing a
 * shared id.
 */
package app.freeze.domain

sealed class ScheduleTarget(val id: String) {
    data class Device(val macAddress: String) : ScheduleTarget(macAddress)
    data class Person(val personId: String) : ScheduleTarget(personId)
    object Empty : ScheduleTarget("")
}
