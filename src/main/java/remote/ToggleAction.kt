package remote

/** The switch of an LTE setting as the app sends it to the cloud. */
sealed class ToggleAction {
    object On : ToggleAction()
    object Off : ToggleAction()
}
