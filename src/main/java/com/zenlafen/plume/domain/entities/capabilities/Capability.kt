/*
 * Describes one feature's availability. disabled defaults to false, and reason is an optional
 * string that starts as null.
 */
package com.zenlafen.plume.domain.entities.capabilities

class Capability {
    var disabled: Boolean = false

    var reason: String? = null
}
