package viewcommand

import presentation.DialogCommand

/** One-off requests of a view model to its screen's views. */
sealed class ViewCommand : DialogCommand() {
    /** Starts or stops the video that the screen plays. */
    data class SetVideoPlaying(val isPlaying: Boolean) : ViewCommand()
}
