/*
 * Batches SoundingStateRequest entries into one soundingStates list per request.
 */
package com.zenlafen.plume.data.model.entity.meldaro

data class SoundingStatesRequest(

    val soundingStates: List<SoundingStateRequest>
)
