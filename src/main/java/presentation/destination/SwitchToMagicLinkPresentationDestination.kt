/*
 * Navigation destination for switching to magic link, holding one email value.
 */
package presentation.destination

import navigation.PresentationDestination

internal data class SwitchToMagicLinkPresentationDestination(
    val email: String
) : PresentationDestination
