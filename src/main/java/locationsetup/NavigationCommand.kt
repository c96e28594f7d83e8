package locationsetup

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** Where the location screen goes once the new location stands ([directions]). */
class NavigationCommand private constructor(val directions: NavDirections) {
    companion object {
        /** The partner claims gateways: on to the gateway's detection ([isSetup]: part of a new set-up). */
        fun nextStep(isSetup: Boolean) = NavigationCommand(object : NavDirections {
            override val actionId: Int = R.id.action_location_to_detectGateway
            override val arguments: Bundle = Bundle().apply { putBoolean("isSetup", isSetup) }
        })

        /** On to the hardware steps of a new set-up. */
        fun defaultStep() = NavigationCommand(object : NavDirections {
            override val actionId: Int = R.id.action_location_to_setup
            override val arguments: Bundle = Bundle().apply { putBoolean("isSetup", true) }
        })
    }
}
