package com.zenlafen.plume.domain.entity.security

import java.io.Serializable

/**
 * Which security policy options a location applies to all of its devices: an option set here
 * overrides the people's and devices' own settings with the location's value; one not set leaves
 * them their own (custom) settings.
 */
class AppliesToAllDevices(
    var secureAndProtect: Boolean = false,
    var adBlocking: Boolean = false,
    var iotProtect: Boolean = false,
) : Serializable
