/*
 * Computes the next freeze-schedule boundary for a profile and sets a job to fire at it.
 * scheduleNextFreezeEvent reads the stored time zone id and builds start and end instants for each
 * selected weekday, both this week and next. It picks the earliest of these that lies after now.
 * The job notifies the subscriptions and then calls the method again, so each run schedules the
 * following one. When no zone is stored or no days are selected, the profile's job is cancelled.
 */
package com.galdenix.wifi.data.freeze.datasource

import com.galdenix.wifi.data.jobscheduler.Job
import com.galdenix.wifi.data.jobscheduler.JobScheduler
import datetime.DateTimeConstants
import kotlinx.datetime.LocalDateTime
import datetime.ZoneInfo
import freezeevent.FreezeEventSubscription
import com.galdenix.wifi.data.freeze.model.FreezeScheduleIntervalDataModel
import numbers.orZero
import persistence.PrimitiveKeys
import gm.PrimitivePersistenceDataAccessor
import timeprovider.TimeProvider
import timeutils.toLocalDateTime
import timeutils.toZoneInfo
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

class FreezeRefreshEventScheduler(
    private val jobScheduler: JobScheduler,
    private val freezeEventSubscriptions: Collection<FreezeEventSubscription>,
    private val timeProvider: TimeProvider,
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor
) {

    /**
     * Truncates the given instant to local midnight, then adds the hours and minutes parsed from
     * an "HH:mm" string; for example, "07:30" gives midnight plus 7h30m. A null string leaves both
     * parts at zero through orZero, giving midnight.
     */
    fun toTimeOfDay(
        zoneInfo: ZoneInfo,
        timeOfDay: String?,
        dateTimeConstants: DateTimeConstants
    ): ZoneInfo {
        val locaDateTime = zoneInfo.toLocalDateTime(dateTimeConstants)
        val dayStart = LocalDateTime(
            year = locaDateTime.year,
            month = locaDateTime.month,
            dayOfMonth = locaDateTime.dayOfMonth,
            hour = 0,
            minute = 0,
            second = 0,
            nanosecond = 0
        ).toZoneInfo(dateTimeConstants)
        val splitTime = timeOfDay?.split(":")
        val hourOfDay = splitTime?.get(0)?.toInt().orZero()
        val minuteOfHour = splitTime?.get(1)?.toInt().orZero()

        return dayStart + (hourOfDay.hours + minuteOfHour.minutes)
    }

    fun scheduleNextFreezeEvent(
        interval: FreezeScheduleIntervalDataModel,
        profileId: String
    ) {
        val currentTimeMs = primitivePersistenceDataAccessor.accessor.getString(PrimitiveKeys.TimeZone)?.let { timeZoneId ->
            val zoneInfo = timeProvider.currentTime(timeZoneId)
            val dateTimeConstants = DateTimeConstants.of(timeZoneId)
            // The ordinal counts from zero starting at Monday; the selected days are shifted down
            // by one below so they compare on the same scale.
            val currentDayOfWeek = zoneInfo.toLocalDateTime(dateTimeConstants).dayOfWeek.ordinal
            val selectedDaysOfWeek = interval.daysOfWeek
            val startTime = interval.start
            val endTime = interval.end

            selectedDaysOfWeek?.let { selectedDays ->
                val instants = mutableListOf<ZoneInfo>()
                selectedDays.map {
                    it - 1
                }.forEach { dayOfWeek ->
                    val dayOffset = dayOfWeek - currentDayOfWeek
                    val currentWeekDay = zoneInfo.plus(dayOffset.days)
                    // The start boundary is placed one minute after the configured start time,
                    // while the end boundary uses the end time as given.
                    instants.add(toTimeOfDay(currentWeekDay, startTime, dateTimeConstants) + 1.minutes)
                    instants.add(toTimeOfDay(currentWeekDay, endTime, dateTimeConstants))
                    val nextWeekDay = zoneInfo.plus((dayOffset + 7).days)
                    instants.add(toTimeOfDay(nextWeekDay, startTime, dateTimeConstants) + 1.minutes)
                    instants.add(toTimeOfDay(nextWeekDay, endTime, dateTimeConstants))
                }

                // Earliest instant after now, starting from the maximum instant
                val nextInstant = if (instants.isEmpty()) {
                    null
                } else {
                    var earliest = ZoneInfo.MAX
                    for (instant in instants) {
                        // The comparison is strict, so a boundary exactly equal to now is skipped
                        // and cannot fire again at the same moment.
                        if (instant > zoneInfo && instant < earliest) {
                            earliest = instant
                        }
                    }
                    earliest
                }
                nextInstant?.toEpochMillis()
            }
        }

        if (currentTimeMs != null) {
            jobScheduler.schedule(
                currentTimeMs,
                Job(
                    id = "$profileId.freezeScheduleId",
                    operation = {
                        freezeEventSubscriptions.forEach { scheduledOperation ->
                            scheduledOperation.onFreezeEvent()
                            // Runs after each subscription is notified and recomputes the next
                            // boundary from the current time.
                            scheduleNextFreezeEvent(interval, profileId)
                        }
                    }
                )
            )
        } else {
            // This is reached when no time zone is stored or no days are selected.
            jobScheduler.cancel("$profileId.freezeScheduleId")
        }
    }
}
