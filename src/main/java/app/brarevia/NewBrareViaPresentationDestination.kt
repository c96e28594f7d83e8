/*
 * Navigation destination that may carry a MAC address, null by default.
 */
package app.brarevia

import navigation.PresentationDestination

internal data class NewBrareViaPresentationDestination(
    val macAddress: String? = null
) : PresentationDestination
