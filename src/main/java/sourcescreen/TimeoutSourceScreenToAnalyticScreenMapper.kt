package sourcescreen

/**
 * Names the screen a time-out sheet was opened from for the analytics; the sheet reads its
 * argument's two known names itself, in this mapper's scope.
 */
class TimeoutSourceScreenToAnalyticScreenMapper
