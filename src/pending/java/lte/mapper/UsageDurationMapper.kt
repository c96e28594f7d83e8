/*
 * Turns a remote usage period into epoch-millisecond bounds, reading both times in the device's
 * current zone.
 */
package lte.mapper

import android.support.v4.media.ApiToDataMapper
import clock.CurrentTimeProvider
import datetime.DateTimeConstants
import domain.UsageDuration
import remote.DurationInput
import timeutil.atTimeZone

class UsageDurationMapper(private val currentTimeProvider: CurrentTimeProvider) : ApiToDataMapper<DurationInput, UsageDuration>() {
    /**
     * A null end falls back to currentTimeProvider.now(), so an open period ends at the moment of
     * mapping.
     */
    override fun mapInternal(
        from: DurationInput,
    ): UsageDuration = UsageDuration(
            start = from.start.atTimeZone(DateTimeConstants.currentZone).toMillis(),
            end = from.end?.atTimeZone(DateTimeConstants.currentZone)?.toMillis() ?: currentTimeProvider.now()
    )
}
