/*
 * Turns freeze intervals into a schedule card. An interval crossing midnight is split into a part
 * before midnight on its own days and a part after midnight on the following days. Each interval
 * then becomes one UI row per selected day, and the card also reports calendar availability.
 */
package freeze.schedule

import app.sort.FreezeIntervalPresentationToUiMapper
import calendar.CalendarInformationProvider
import com.galdenix.wifi.presentation.freeze.model.DaysOfTheWeekPresentationModel
import com.galdenix.wifi.presentation.freeze.model.TwelveHourPeriodPresentationModel
import com.galdenix.wifi.ui.freeze.model.FreezeScheduleCardUiModel
import com.galdenix.wifi.ui.freeze.model.FreezeScheduleDurationItemUiModel
import freezeinterval.FreezeTimeIntervalPresentationModel
import freezetime.DaysOfTheWeekSelection
import freezetime.TimeOfDayPresentationModel
import uimapping.PresentationToUiMapper

class FreezeScheduleCardMapper(
	private val freezeIntervalPresentationToUiMapper: FreezeIntervalPresentationToUiMapper,
	private val acrossMidnightToDiscreteFreezeSchedulesConverter: AcrossMidnightToDiscreteFreezeSchedulesConverter,
	private val calendarInformationProvider: CalendarInformationProvider
) : PresentationToUiMapper<Collection<FreezeTimeIntervalPresentationModel>, FreezeScheduleCardUiModel>() {

	override fun map(input: Collection<FreezeTimeIntervalPresentationModel>): FreezeScheduleCardUiModel {
		val finalListUi = mutableListOf<FreezeScheduleDurationItemUiModel>()

		val schedulesToDisplay = input.flatMap {
			// With the same AM/PM period, times become milliseconds into the half-day, with hours
			// % 12 turning 12 into 0. For example, 11:30 PM to 1:00 PM gives 41,400,000 >
			// 3,600,000, so it crosses midnight; equal times do not.
			val isAcrossMidnight = if (it.startTime.period == it.endTime.period) {
				val startTimeMs =
					(it.startTime.hours % 12) * 60 * 60 * 1000L + it.startTime.minutes * 60 * 1000L
				val endTimeMs = (it.endTime.hours % 12) * 60 * 60 * 1000L + it.endTime.minutes * 60 * 1000L
				// Across midnight, in the same AM/PM block
				startTimeMs > endTimeMs
			} else {
				// Across midnight, across AM/PM block (starts PM, ends AM)
				it.startTime.period != TwelveHourPeriodPresentationModel.AM
			}
			if (isAcrossMidnight) {
				// Both halves use 12:00 AM as the boundary and keep the enabled flag. In the
				// second half, day % 7 + 1 moves each day forward, so 7 becomes 1 and 3 becomes 4.
				val converterInput = AcrossMidnightScheduleToTwoSchedulesConverter.Input(
					startTime = it.startTime,
					endTime = it.endTime,
					daysOfWeek = it.daysOfWeek
				)
				// Split at midnight: the part after midnight falls on the following days
				listOf(
					FreezeTimeIntervalPresentationModel(
						converterInput.startTime,
						TimeOfDayPresentationModel(12, 0, TwelveHourPeriodPresentationModel.AM, false),
						converterInput.daysOfWeek
					),
					FreezeTimeIntervalPresentationModel(
						TimeOfDayPresentationModel(12, 0, TwelveHourPeriodPresentationModel.AM, false),
						converterInput.endTime,
						DaysOfTheWeekSelection(
							converterInput.daysOfWeek.days
								.map { day -> day.dayNumber % 7 + 1 }
								.map { dayNumber -> DaysOfTheWeekPresentationModel.fromDayNumber(dayNumber) },
							converterInput.daysOfWeek.enabled
						)
					)
				)
			} else {
				listOf(it)
			}
		}

		// Each interval yields one row per day in its selection, so a three-day interval gives
		// three rows and an empty selection gives none.
		schedulesToDisplay.forEach { item ->
			item.daysOfWeek.days.forEach { day ->
				finalListUi.add(
					freezeIntervalPresentationToUiMapper.toUi(
						FreezeIntervalPresentationToUiMapper.Input(
							daysOfWeek = day, startTime = item.startTime, endTime = item.endTime
						)
					)
				)
			}
		}
		return FreezeScheduleCardUiModel(
			schedule = finalListUi,
			hasCalendarsToMatch = calendarInformationProvider.isCalendarAvailable()
		)
	}
}
