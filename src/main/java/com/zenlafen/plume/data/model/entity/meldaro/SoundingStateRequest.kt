/*
 * Pairs a device mac with the auto setting sent for it.
 */
package com.zenlafen.plume.data.model.entity.meldaro

data class SoundingStateRequest(

    val mac: String,

    val auto: Boolean
)
