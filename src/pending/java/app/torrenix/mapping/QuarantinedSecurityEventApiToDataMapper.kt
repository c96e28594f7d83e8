/*
 * Turns a security event API model whose type lies in the quarantine range into one of three
 * quarantined data variants. The router sends ordinals 8 to 13 here, and the when picks the
 * variant from that ordinal. Each branch converts the timestamp with localDateTimeToLongMapper,
 * the query type with the query type mapper and the event type with the TorreNix type mapper, and
 * missing strings become empty. The class keeps no state besides its injected mappers, so one
 * instance can map any number of events.
 */
package app.torrenix.mapping

import android.support.v4.media.ApiToDataMapper
import com.galdenix.common.data.contract.mapper.ApiMapperException
import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel
import com.galdenix.torrenix.domain.model.SecurityEventQueryType
import datetime.LocalDateTimeToLongMapper
import eventdata.SecurityEventDataModel
import eventdata.SecurityEventDataModel.QuarantinedSecurityEventData

/**
 * The output type is SecurityEventDataModel rather than QuarantinedSecurityEventData, so a caller
 * that needs the variant must check the type of the returned value.
 */
internal class QuarantinedSecurityEventApiToDataMapper(
    private val localDateTimeToLongMapper: LocalDateTimeToLongMapper,
    private val securityEventQueryTypeApiToDataMapper: SecurityEventQueryTypeApiToDataMapper,
    private val torreNixEventTypeApiToDataMapper: TorreNixEventTypeApiToDataMapper
) : ApiToDataMapper<SecurityEventApiModel, SecurityEventDataModel>() {
    /**
     * Ordinal 10 gives TypeA, 8, 11 and 13 give TypeB, and 9 and 12 give TypeC. Reordering the API
     * enum changes which type an event becomes.
     */
    override fun mapInternal(input: SecurityEventApiModel): SecurityEventDataModel {
        // Branches match on the ordinal of the API event type
        return when (input.type.ordinal) {
            // Named arguments are evaluated in the order they are written, so the timestamp
            // conversion runs first, and if it throws, no result is built.
            10 -> {
                // All three branches fill the same fields, and only the result type differs. The
                // description comes from quarantineDescription, not description.
                QuarantinedSecurityEventData.TypeA(
                    timestamp = localDateTimeToLongMapper.map(localDateTime = input.timestamp),
                    hostName = input.details.hostName.orEmpty(),
                    eventDescription = input.details.quarantineDescription.orEmpty(),
                    queryType = input.details.queryType?.let { securityEventQueryTypeApiToDataMapper.toData(it) }
                        ?: SecurityEventQueryType.UNKNOWN,
                    eventType = torreNixEventTypeApiToDataMapper.toData(input.type),
                    note = input.details.note.orEmpty()
                )
            }

            // Three ordinals share TypeB, so after mapping only the eventType field, which is
            // converted from input.type, tells an ordinal-8 event apart from an ordinal-11 or
            // ordinal-13 one.
            8, 11, 13 -> {
                QuarantinedSecurityEventData.TypeB(
                    timestamp = localDateTimeToLongMapper.map(localDateTime = input.timestamp),
                    hostName = input.details.hostName.orEmpty(),
                    eventDescription = input.details.quarantineDescription.orEmpty(),
                    queryType = input.details.queryType?.let { securityEventQueryTypeApiToDataMapper.toData(it) }
                        ?: SecurityEventQueryType.UNKNOWN,
                    eventType = torreNixEventTypeApiToDataMapper.toData(input.type),
                    note = input.details.note.orEmpty()
                )
            }
            // Ordinals 9 and 12 likewise both become TypeC, and eventType keeps the difference
            // between them.
            9, 12 -> {
                QuarantinedSecurityEventData.TypeC(
                    timestamp = localDateTimeToLongMapper.map(localDateTime = input.timestamp),
                    hostName = input.details.hostName.orEmpty(),
                    eventDescription = input.details.quarantineDescription.orEmpty(),
                    queryType = input.details.queryType?.let { securityEventQueryTypeApiToDataMapper.toData(it) }
                        ?: SecurityEventQueryType.UNKNOWN,
                    eventType = torreNixEventTypeApiToDataMapper.toData(input.type),
                    note = input.details.note.orEmpty()
                )
            }

            else -> {
                // Any ordinal outside 8 to 13 raises this exception instead of returning a
                // default.
                throw ApiMapperException(
                    message = "Illegal EventType found, could not find correct mapping",
                    cause = Throwable()
                )
            }
        }
    }
}
