/*
 * Produces one counted entry per person plus a final entry for devices assigned to nobody. The
 * event series are first reduced to a name-to-count map. Each person's id then looks up its count,
 * and the series named groupOfUnassignedDevices supplies the NoPerson entry.
 */
package analytics.mapping

import app.model.security.DeviceIdentity
import app.model.security.EventsSeriesModel
import dependency.DependencyScope
import extensions.orZero
import person.Person
import securitydomain.CountedGroup

/**
 * Maps input [MapperInput] to [List<CountedGroup>]
 */
class PersonSecurityEventsMapper: DependencyScope<PersonSecurityEventsMapper.MapperInput, List<CountedGroup>>() {

    data class MapperInput(
        val persons: List<Person>,
        val groupedSecurityEvents: List<EventsSeriesModel>
    )

    /**
     * Maps input [MapperInput] to [List<CountedGroup>]
     */
    override fun map(input: MapperInput): List<CountedGroup> {
        // Build lookup: group name → total protection event count (secureAndProtect + ipThreatOutbound)
        val personSecurityEventsCountMap = input.groupedSecurityEvents
            .associate { seriesModel ->
                seriesModel.name to seriesModel.points
                    .filter { it.type == "secureAndProtect" || it.type == "ipThreatOutbound" }
                    .sumOf { it.count }
            }

        /**
         * Person order is kept. For example, a series named with a person's id whose points are
         * secureAndProtect 3, ipThreatOutbound 2 and another type 5 gives that person a count of
         * 5.
         */
        val personSecurityEvents = input.persons.map { person ->
            CountedGroup(
                identity = DeviceIdentity.PersonIdentity.Person(
                    id = person.id,
                    name = person.name,
                    imageUrl = person.profileImageUrl
                ),
                count = personSecurityEventsCountMap[person.id].orZero()
            )
        }.toMutableList()

        val unassignedEventCount = personSecurityEventsCountMap["groupOfUnassignedDevices"].orZero()
        val unassignedGroup = CountedGroup(
            identity = DeviceIdentity.PersonIdentity.NoPerson,
            count = unassignedEventCount
        )

        /**
         * The NoPerson entry is always appended last, even when the list of persons is empty.
         */
        personSecurityEvents.add(unassignedGroup)
        return personSecurityEvents
    }
}
