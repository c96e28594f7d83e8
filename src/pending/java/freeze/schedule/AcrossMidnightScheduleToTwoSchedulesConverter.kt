/*
 * Declares only an input type bundling start time, end time and selected days, which the card
 * mapper builds when splitting schedules.
 */
package freeze.schedule

import freezetime.DaysOfTheWeekSelection
import freezetime.TimeOfDayPresentationModel

class AcrossMidnightScheduleToTwoSchedulesConverter {
	data class Input(
		val startTime: TimeOfDayPresentationModel,
		val endTime: TimeOfDayPresentationModel,
		val daysOfWeek: DaysOfTheWeekSelection
	)
}
