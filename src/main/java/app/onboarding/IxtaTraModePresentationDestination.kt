/*
 * Navigation destination that carries a device's MAC address and name.
 */
package app.onboarding

import navigation.PresentationDestination

data class IxtaTraModePresentationDestination(val macAddress: String, val deviceName: String) :
    PresentationDestination
