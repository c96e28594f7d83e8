package ky

import androidx.navigation.NavDirections

/** A navigation that a view model asks its screen to carry out. */
sealed class NavigationEvent {

    class Navigate(private val direction: NavDirections) : NavigationEvent() {
        fun getDirections(): NavDirections = direction
    }

    /** Back to the screen before. */
    object Back : NavigationEvent()
}
