/*
 * Lists the people now at the location by joining two cloud reads: the home/away events, fetched
 * directly with the network client, and the people list from PersonService. The events are reduced
 * to the latest one per person. A person is kept only when that event marks them as present, and
 * the result carries the event's time in epoch milliseconds.
 */
package com.galdenix.wifi.data.personatlocation.repository

import com.galdenix.common.data.personatlocation.model.PersonPresenceAtLocationDataModel
import com.galdenix.common.data.personatlocation.model.PersonPresenceAtLocationEventApiModel
import com.galdenix.source.network.NetworkClient
import com.galdenix.source.network.model.NetworkRequest
import com.galdenix.wifi.data.person.datasource.remote.PersonService
import com.galdenix.wifi.domain.person.model.EmployeeOnsiteDomainModel
import com.galdenix.wifi.domain.person.repository.PersonAtLocationRepository
import ew0.HttpMethod
import io.ktor.client.call.body
import io.ktor.http.isSuccess
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import rm.IntHashUtilsKt

/**
 * The location's people (`persons`) whose latest home/away event (`homeaway/events`) has them at
 * the location; each is shown with the time that event happened.
 */
class PersonAtLocationDataRepository(
    private val personService: PersonService,
    private val networkClient: NetworkClient
) : PersonAtLocationRepository {

    override suspend fun getPeopleAtLocation(): List<EmployeeOnsiteDomainModel> {
        // Events are grouped by employeeId, and each group keeps the event with the greatest
        // timestamp. Events without a time count as 0, so any timed event outranks them.
        val presence = getPresenceEvents()
            .groupBy { it.employeeId }
            .mapValues { (_, events) -> events.maxBy { it.lastAtLocationChangedAt } }
        // People with no event, or whose latest event has them away, are dropped. A missing image
        // becomes an empty string.
        return personService.getPeople().mapNotNull { person ->
            presence[person.id]?.takeIf { it.isAtLocation }?.let { event ->
                EmployeeOnsiteDomainModel(
                    name = person.nickname,
                    imageUrl = person.imageUrl.orEmpty(),
                    lastOnline = event.lastAtLocationChangedAt,
                    employeeId = person.id
                )
            }
        }
    }

    private suspend fun getPresenceEvents(): List<PersonPresenceAtLocationDataModel> {
        val request = NetworkRequest.Builder(HttpMethod.GET).run {
            IntHashUtilsKt.applyPath("homeaway/events", null, 2, null, this)
            build(networkClient.host(), networkClient.port(), networkClient.protocols())
        }
        val response = networkClient.execute(networkClient.defaultHttpClient(), request)
        check(response.status.isSuccess()) { "Reading the home/away events failed: ${response.status}" }
        // The event's local date-time is read as UTC and converted to epoch milliseconds. An event
        // without one gets 0L.
        return response.body<List<PersonPresenceAtLocationEventApiModel>>().map { event ->
            PersonPresenceAtLocationDataModel(
                employeeId = event.employeeId,
                devices = event.devices,
                isAtLocation = event.isAtLocation,
                lastAtLocationChangedAt = event.lastAtLocationChangedAt?.toInstant(TimeZone.UTC)?.toEpochMilliseconds() ?: 0L
            )
        }
    }
}
