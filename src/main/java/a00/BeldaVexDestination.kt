package a00

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** Where the hardware steps go on to in a set-up: detecting the gateway. */
object BeldaVexDestination : NavDirections {
    override val actionId: Int = R.id.action_beldaVex_to_detectGateway
    override val arguments: Bundle
        get() = Bundle().apply { putBoolean("isSetup", true) }
}
