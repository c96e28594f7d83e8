/*
 * Builds a TimeStampFormatter from a month-name mapper, a localized date provider, a location time
 * zone accessor and a current-instant provider.
 */
package app.di6

import com.galdenix.time.ui.mapper.TimeStampPresentationToUiMapper

import datetime.CurrentTimeInstantProvider
import datetime.LocalizedDateProvider
import timestamp.TimeStampFormatter

object TimeStampModule : dk1.a_2 {
    /**
     * Two of the parameter types are nested inside TimeStampPresentationToUiMapper. All four are
     * forwarded by name, so a renamed constructor parameter breaks compilation here.
     */
    @JvmStatic
    fun provideTimeStampFormatter(
        monthToLocalizedMonthNameMapper: TimeStampPresentationToUiMapper.MonthToLocalizedMonthNameMapper,
        localizedDateProvider: LocalizedDateProvider,
        locationTimeZoneAccessor: TimeStampPresentationToUiMapper.LocationTimeZoneAccessor,
        currentTimeInstantProvider: CurrentTimeInstantProvider,
    ): TimeStampFormatter {
        return TimeStampFormatter(
            monthToLocalizedMonthNameMapper = monthToLocalizedMonthNameMapper,
            localizedDateProvider = localizedDateProvider,
            locationTimeZoneAccessor = locationTimeZoneAccessor,
            currentTimeInstantProvider = currentTimeInstantProvider
        )
    }
}
