/*
 * Holds a nullable ts, a location defaulting to NO_MOTION, and an intensity starting at zero.
 */
package com.zenlafen.plume.data.model.entity

data class MeldaRo(

    var ts: Float? = null,

    var location: String = NO_MOTION,

    var intensity: Float = 0f

    ) {
    companion object {
        const val NO_MOTION = "nomotion"
    }
}
