/*
 * Today's motion summary for the view, defaulting to the empty summary flagged empty; the flag is
 * set separately and is not derived from the summary.
 */
package meldaro.viewstate

import app.motion2.MotionTodaySummaryPresentationModel
import viewstate.ViewState

data class MotionEventTodaySummaryViewState(
    val motionTodaySummary: MotionTodaySummaryPresentationModel = MotionTodaySummaryPresentationModel.empty,
    val isTodayMotionSummaryEmpty: Boolean = true
) : ViewState
