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

    /** The pod's picture on its details: the gateway, the large (king) pod or the pod. */
    @JvmStatic
    @DrawableRes
    fun iconOf(node: Node, kingHero: Boolean, @Suppress("UNUSED_PARAMETER") small: Boolean): Int = when {
        node.isResidentialGateway -> R.drawable.ic_residential_gateway
        kingHero -> R.drawable.pod_hero_king
        else -> R.drawable.pod_empty_icon
    }
}
