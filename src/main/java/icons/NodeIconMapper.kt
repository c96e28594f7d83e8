package icons

import androidx.annotation.DrawableRes
import com.zenlafen.plume.domain.entity.node.Node
import com.zenlafen.plume.iguana.R

/** The icon of a pod on a device's path: the gateway, a hub or a pod. */
object NodeIconMapper {

    /** The partner's icon set that draws hubs. */
    const val VARIANT_HUB = "hub"

    @JvmStatic
    @DrawableRes
    fun iconFor(node: Node, variant: String, @Suppress("UNUSED_PARAMETER") small: Boolean): Int = when {
        node.isResidentialGateway -> R.drawable.icon_path_gateway
        variant == VARIANT_HUB -> R.drawable.icon_path_hub
        else -> R.drawable.pod_empty_icon
    }
}
