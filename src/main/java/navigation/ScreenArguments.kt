package navigation

/** What a screen was opened with: the place of the app ([entryPoint]) it was opened from. */
data class ScreenArguments(val entryPoint: String? = null)
