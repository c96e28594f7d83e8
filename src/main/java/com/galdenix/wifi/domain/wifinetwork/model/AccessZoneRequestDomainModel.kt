/*
 * Mutable request holding a zone id, a description and a collection of accessible device strings.
 */
package com.galdenix.wifi.domain.wifinetwork.model

class AccessZoneRequestDomainModel(
    var id: Int,
    var description: String,
    var accessibleDevices: Collection<String>
){
}
