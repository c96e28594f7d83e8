package f20

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/** Where the freeze screen goes: the home freeze settings, on or off. */
object FreezeFragmentDirections {

    fun actionFreezeSettings(enabled: Boolean): NavDirections = object : NavDirections {
        override val actionId = R.id.action_locationFreeze_to_homeFreezeSettings
        override val arguments = bundleOf("enabled" to enabled)
    }
}
