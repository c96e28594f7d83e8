/*
 * Reports, for each mac, the returned auto and enable flags.
 */
package com.zenlafen.plume.data.model.entity.meldaro

data class SoundingStateResponseData(

    val mac: String,

    val auto: Boolean,

    val enable: Boolean
)
