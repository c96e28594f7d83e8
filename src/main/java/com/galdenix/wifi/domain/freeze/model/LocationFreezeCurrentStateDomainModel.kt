/*
 * Models a location's freeze state as first-time experience, idle or active; only idle and active
 * carry counts and people.
 */
package com.galdenix.wifi.domain.freeze.model

sealed class LocationFreezeCurrentStateDomainModel {

    object FirstTimeUserExperience : LocationFreezeCurrentStateDomainModel()

    /**
     * Idle holds its timeout in minutes.
     */
    data class Idle(
        val timeoutMinutes: Long,
        val deviceCount: Int,
        val people: List<LocationFreezePersonDomainModel>,
    ) : LocationFreezeCurrentStateDomainModel()

    /**
     * Active holds its timeout in seconds, unlike Idle's minutes.
     */
    data class Active(
        val timeoutSeconds: Long,
        val deviceCount: Int,
        val people: List<LocationFreezePersonDomainModel>,
    ) : LocationFreezeCurrentStateDomainModel()
}
