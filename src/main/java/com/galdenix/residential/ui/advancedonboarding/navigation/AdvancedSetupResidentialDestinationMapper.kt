/*
 * Chooses where the main advanced onboarding flow navigates. SuccessDestination and
 * ConfigurationDestination map to singletons that fire the advanced setup actions, and every other
 * presentation destination is delegated to the base global mapper.
 */
package com.galdenix.residential.ui.advancedonboarding.navigation

import advancedsetup.ConfigurationDestination
import advancedsetup.SuccessDestination
import androidx.navigation.NavController
import destination.Destination
import globalnavigation.BaseDestinationMapper
import presentation.PresentationDestination
import resources.NavIds
import setupnavigation.AdvancedSetupDestinationMapper

/**
 * Mapper used to map between global presentation layer destinations and ui layer residential destinations while in
 * the main advanced onboarding flow.
 */
internal class AdvancedSetupResidentialDestinationMapper(
    private val globalDestinationMapper: BaseDestinationMapper
) : AdvancedSetupDestinationMapper {

    override fun map(
        presentationDestination: PresentationDestination
    ): Destination = when {
        // These two equality checks are tested before the fallback, so the global mapper is never
        // consulted for them.
        presentationDestination == SuccessDestination -> ToSuccess
        presentationDestination == ConfigurationDestination -> ToConfiguration
        else -> globalDestinationMapper.map(presentationDestination)
    }

    /**
     * These objects hold no state, so one shared instance serves every navigation.
     */
    object ToSuccess : Destination {
        override fun navigate(navController: NavController) {
            navController.navigate(NavIds.action_advancedSetup_to_success)
        }
    }

    object ToConfiguration : Destination {
        override fun navigate(navController: NavController) {
            navController.navigate(NavIds.action_advancedSetup_to_configuration)
        }
    }
}
