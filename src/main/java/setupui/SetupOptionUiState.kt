package setupui

/** One set-up option as the screen shows it; no member is read yet. */
class SetupOptionUiState
