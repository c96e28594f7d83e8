/*
 * Turns a room name into a domain RoomAssignment. A non-empty name gives Assigned with that name,
 * and an empty string gives Unassigned.
 */
package app.devicemapping

import devicedomain.RoomAssignment
import domainmapper.DomainMapper

class RoomNameToAssignmentMapper : DomainMapper<String, RoomAssignment>() {

    override fun mapInternal(input: String): RoomAssignment {
        return if (input.isNotEmpty()) {
            RoomAssignment.Assigned(input)
        } else {
            RoomAssignment.Unassigned
        }
    }
}
