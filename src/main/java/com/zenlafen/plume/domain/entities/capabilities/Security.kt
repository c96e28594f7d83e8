/*
 * Wraps one optional Capability for DNS category blocking, which starts as null.
 */
package com.zenlafen.plume.domain.entities.capabilities

class Security {
    var dnsCategoryBlocking: Capability? = null
}
