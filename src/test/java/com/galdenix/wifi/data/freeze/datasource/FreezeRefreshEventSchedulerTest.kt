/*
 * Tests FreezeRefreshEventScheduler with a JobScheduler that only records schedule and cancel
 * calls, a TimeProvider fixed at a given instant, and shared-preferences persistence holding the
 * time zone. scheduleNextFreezeEvent is called with a weekly interval and an id, and the test
 * checks the recorded wake time and job id. Running the recorded job shows that it notifies the
 * subscription and schedules again.
 */
package com.galdenix.wifi.data.freeze.datasource

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.galdenix.wifi.data.freeze.model.FreezeScheduleIntervalDataModel
import com.galdenix.wifi.data.jobscheduler.Job
import com.galdenix.wifi.data.jobscheduler.JobScheduler
import datetime.ZoneInfo
import freezeevent.FreezeEventSubscription
import gm.PrimitivePersistenceDataAccessor
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import persistence.PrimitiveKeys
import timeprovider.TimeProvider

/** Waking at a freeze schedule's next start or end. */
@RunWith(RobolectricTestRunner::class)
class FreezeRefreshEventSchedulerTest {

    /**
     * Each entry is a wake time in epoch milliseconds paired with the job to run then.
     */
    private val scheduled = mutableListOf<Pair<Long, Job>>()
    private val cancelled = mutableListOf<String>()
    private val jobScheduler = object : JobScheduler() {
        override fun schedule(timeMs: Long, job: Job) { scheduled += timeMs to job }
        override fun cancel(id: String) { cancelled += id }
    }
    private val persistence = PrimitivePersistenceDataAccessor(
        RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
    )
    /**
     * Counts calls to the subscription that schedulerAt passes in.
     */
    private var events = 0

    /**
     * A new scheduler is built for each call so a test can fix its own current time. All
     * schedulers share the same recorders and persistence.
     */
    private fun schedulerAt(now: String) = FreezeRefreshEventScheduler(
        jobScheduler, listOf(FreezeEventSubscription { events++ }), object : TimeProvider() {
            override fun currentTime(timeZoneId: String) = ZoneInfo(Instant.parse(now))
        }, persistence
    )

    // Wednesdays (day 3, Monday being 1), paused from 22:00, unpaused at 06:00.
    private val wednesdayNights = FreezeScheduleIntervalDataModel("22:00", "06:00", listOf(3))

    @Test
    fun aPassedBoundaryWakesAtNextWeeksAndTheJobRefreshesAndReschedules() {
        // The scheduler takes the time zone from persistence, so it is stored before scheduling.
        persistence.accessor.putString(PrimitiveKeys.TimeZone, "UTC")
        // Wednesday 16 December 2026, after both of the day's boundaries.
        schedulerAt("2026-12-16T23:00:00Z").scheduleNextFreezeEvent(wednesdayNights, "p1")

        val (timeMs, job) = scheduled.single()
        // At 23:00 on a Wednesday, both that day's 22:00 and 06:00 have passed, so the next
        // boundary is the following Wednesday's 06:00, seven days after that day's own 06:00.
        assertEquals(Instant.parse("2026-12-23T06:00:00Z").toEpochMilliseconds(), timeMs)
        // The job id is the given id with ".freezeScheduleId" appended.
        assertEquals("p1.freezeScheduleId", job.id)

        // Running the job calls the subscription once and schedules the next wake, which makes two
        // recorded schedules.
        job.operation()
        assertEquals(1, events)
        assertEquals(2, scheduled.size)
    }

    @Test
    fun theStartWakesOneMinuteLateAndNoTimeZoneCancels() {
        persistence.accessor.putString(PrimitiveKeys.TimeZone, "UTC")
        schedulerAt("2026-12-16T10:00:00Z").scheduleNextFreezeEvent(wednesdayNights, "p1")
        // At 10:00 the next boundary is the 22:00 start, and the wake is set one minute after it,
        // at 22:01.
        assertEquals(Instant.parse("2026-12-16T22:01:00Z").toEpochMilliseconds(), scheduled.single().first)

        // With no stored time zone, scheduling cancels the job under the same id instead. The
        // earlier schedule stays in its list, so only the cancel list is checked.
        persistence.accessor.putString(PrimitiveKeys.TimeZone, null)
        schedulerAt("2026-12-16T10:00:00Z").scheduleNextFreezeEvent(wednesdayNights, "p1")
        assertEquals(listOf("p1.freezeScheduleId"), cancelled)
    }
}
