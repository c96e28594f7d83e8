/*
 * Wraps the SoundingStateResponseData entries received as one soundingStates list.
 */
package com.zenlafen.plume.data.model.entity.meldaro

data class SoundingStatesResponse(

    val soundingStates: List<SoundingStateResponseData>
)
