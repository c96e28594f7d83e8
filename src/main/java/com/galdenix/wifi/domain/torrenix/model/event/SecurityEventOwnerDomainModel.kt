/*
 * Closed set of security event owners, so a when over them can be exhaustive.
 */
package com.galdenix.wifi.domain.torrenix.model.event

sealed class SecurityEventOwnerDomainModel {
    data class Person(
        val personId: String,
        val personName: String
    ) : SecurityEventOwnerDomainModel()

    /**
     * Also carries the owning person's id and name.
     */
    data class Device(
        val macAddress: String,
        val deviceName: String,
        val personId: String,
        val personName: String,
    ) : SecurityEventOwnerDomainModel()

    object Location : SecurityEventOwnerDomainModel()
}
