/*
 * Bundles paired device and person lists with their sounding states in one result.
 */
package com.zenlafen.plume.data.model.entity.meldaro

import model.DeviceDomainModel2
import model.PersonModel
import util.ValuePair

data class UserDevicesAndSoundingState(
    val devicePerson: ValuePair<List<DeviceDomainModel2>, List<PersonModel>>,
    val soundingStates: SoundingStatesResponse
)
