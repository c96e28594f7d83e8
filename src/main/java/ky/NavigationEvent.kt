package ky

import androidx.navigation.NavDirections

/** A navigation that a view model asks its screen to carry out. */
sealed class NavigationEvent {

    class Navigate(private val direction: NavDirections) : NavigationEvent() {
        fun a(): NavDirections = direction
    }

    /** Part B (membership renewal): back to the screen before. */
    object Back : NavigationEvent()
}
