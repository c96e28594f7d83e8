/*
 * Converts an event summary API model into summary data, passing id, name, type, category, host
 * address type, description and note across.
 */
package app.torrenix.mapping

import android.support.v4.media.ApiToDataMapper
import com.galdenix.torrenix.data.datasource.remote.model.TorreNixEventSummaryApiModel
import datetime.LocalDateTimeToLongMapper
import eventdata.DigitalSecurityEventSummaryData

internal class TorreNixEventSummaryMapper(
    private val localDateTimeToLongMapper: LocalDateTimeToLongMapper
) : ApiToDataMapper<TorreNixEventSummaryApiModel, DigitalSecurityEventSummaryData>() {
    override fun mapInternal(input: TorreNixEventSummaryApiModel): DigitalSecurityEventSummaryData {
        // The start and end times are mapped, but the summary data does not hold them
        localDateTimeToLongMapper.map(input.startTime)
        // Like the start time, the mapped end time is dropped. Only the mapper's side effects,
        // such as an exception, can change the outcome here.
        localDateTimeToLongMapper.map(input.endTime)
        // None of the returned fields is converted, so the summary keeps the API values as they
        // are.
        return DigitalSecurityEventSummaryData(
            id = input.id,
            name = input.name,
            type = input.type,
            category = input.category,
            hostAddressType = input.hostAddressType,
            description = input.description,
            note = input.note
        )
    }
}
