/*
 * Groups optional capability entries into a mutable tree, with network and security settings
 * nested in their own holder classes. Every field starts as null until it is assigned.
 */
package com.zenlafen.plume.domain.entities.capabilities

class Capabilities {
    var deviceFreeze: Capability? = null

    var ispSpeedTest: Capability? = null

    var multiPasswordSSID: Capability? = null

    var networkConfiguration: NetworkConfiguration? = null

    var security: Security? = null

    var meldaRo: Capability? = null
}
