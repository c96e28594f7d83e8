package state

import androidx.annotation.StringRes

/** An error that a screen's state carries for the screen to show. */
sealed class ErrorState {

    /** Shows the text [messageRes] to the user. */
    data class ShowMessage(@StringRes val messageRes: Int) : ErrorState()
}
