/*
 * Navigation destination that carries the current internal port number.
 */
package app.telrora.destination

import navigation.PresentationDestination

data class EditInternalPortNumberPresentationDestination(
    val currentPortNumber: String,
) : PresentationDestination
