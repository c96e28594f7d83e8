/*
 * Maps a DeviceCapabilityInput to a FeatureAccessState according to its runtime type. Person
 * configurations get PersonAccess and device configurations get DeviceAccess, and the inherited
 * mapInput then receives the input together with a lambda that supplies the chosen state.
 */
package com.galdenix.featureconfiguration.data.configuration.access

import p51.FeatureAccessState
import pv.PersonFeatureConfiguration
import qu.DeviceCapabilityInput
import vv.Mapper
import zu.DeviceFeatureConfiguration

internal class FeatureAccessStateDataToDomainMapper :
    Mapper<DeviceCapabilityInput, FeatureAccessState>() {
    /**
     * Input of any other type returns null right away, so mapInput is never reached for it.
     */
    override fun map(input: DeviceCapabilityInput): FeatureAccessState? {
        // Each branch yields a lambda that supplies the access state for the input type.
        val stateProvider: () -> FeatureAccessState = when (input) {
            is PersonFeatureConfiguration -> {
                { FeatureAccessState.PersonAccess }
            }
            is DeviceFeatureConfiguration -> {
                { FeatureAccessState.DeviceAccess }
            }
            else -> return null
        }
        return mapInput(input, stateProvider)
    }
}
