/*
 * Builds navigation directions for the two actions that leave the advanced setup screen. Each
 * carries only an action id and no arguments.
 */
package com.galdenix.residential.ui.advancedonboarding.advancedsetup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import resources.R

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class AdvancedSetupFragmentDirections private constructor() {

    companion object {

        fun actionAdvancedSetupToConfiguration(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_advancedSetup_to_configuration)
        }

        fun actionAdvancedSetupToSuccess(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_advancedSetup_to_success)
        }
    }
}
