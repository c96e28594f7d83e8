package navigation

import android.os.Bundle
import androidx.navigation.NavArgs
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.fixedip.model.VlanFixedIpUiModel

/** The VLAN fixed-IP editor's argument: the addresses set so far (none: every field starts empty). */
data class VlanFixedIpFragmentArgs(
    val vlanFixedIp: VlanFixedIpUiModel? = null
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putParcelable("vlanFixedIp", vlanFixedIp) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VlanFixedIpFragmentArgs {
            bundle.classLoader = VlanFixedIpFragmentArgs::class.java.classLoader
            @Suppress("DEPRECATION")
            return VlanFixedIpFragmentArgs(bundle.getParcelable("vlanFixedIp"))
        }
    }
}
