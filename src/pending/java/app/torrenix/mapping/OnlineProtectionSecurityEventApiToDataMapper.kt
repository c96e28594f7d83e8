/*
 * Converts a security event API model into online-protection event data. The timestamp becomes a
 * long, missing text details become empty strings, and the query type and event type go through
 * injected mappers. It is one of the per-category mappers that the event router calls, so it only
 * receives events whose type the router sends to the online-protection branch.
 */
package app.torrenix.mapping

import android.support.v4.media.ApiToDataMapper
import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel
import com.galdenix.torrenix.domain.model.SecurityEventQueryType
import conversion.mapToInt
import datetime.LocalDateTimeToLongMapper
import eventdata.SecurityEventDataModel.OnlineProtectionSecurityEventData

internal class OnlineProtectionSecurityEventApiToDataMapper(
    private val localDateTimeToLongMapper: LocalDateTimeToLongMapper,
    private val securityEventQueryTypeApiToDataMapper: SecurityEventQueryTypeApiToDataMapper,
    private val torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper
) : ApiToDataMapper<SecurityEventApiModel, OnlineProtectionSecurityEventData>() {
    override fun mapInternal(input: SecurityEventApiModel): OnlineProtectionSecurityEventData {
        val timestamp = localDateTimeToLongMapper.map(localDateTime = input.timestamp)
        // Missing host names, description and note become empty strings, so the data model never
        // carries null for these text fields.
        val hostName = input.details.hostName.orEmpty()
        val targetHostName = input.details.targetHostName.orEmpty()
        val eventDescription = input.details.description.orEmpty()
        val logLevel = input.details.logLevel.mapToInt()
        // An absent query type falls back to UNKNOWN, and the query type mapper is never called
        // with null.
        val queryType = input.details.queryType?.let { securityEventQueryTypeApiToDataMapper.toData(it) }
            ?: SecurityEventQueryType.UNKNOWN
        val eventType = torreNixEventTypeApiToDataMapper.toData(input.type)
        val note = input.details.note.orEmpty()
        return OnlineProtectionSecurityEventData(
            timestamp = timestamp,
            hostName = hostName,
            targetHostName = targetHostName,
            eventDescription = eventDescription,
            logLevel = logLevel,
            queryType = queryType,
            eventType = eventType,
            note = note
        )
    }
}
