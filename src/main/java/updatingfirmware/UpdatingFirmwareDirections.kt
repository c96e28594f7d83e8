package updatingfirmware

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** Where the firmware update goes on to: home, at the set-up's end. */
object UpdatingFirmwareDirections {
    fun toNextScreen(): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_updatingFirmware_to_home
        override val arguments: Bundle = Bundle().apply { putBoolean("isFromOnboarding", true) }
    }
}
