package formatting

import androidx.annotation.DrawableRes
import com.zenlafen.plume.domain.entity.node.LeafToRoot
import com.zenlafen.plume.iguana.R
import session.AccountSession

/** How a hop of a device's path to the gateway is written and drawn. */
object PodNameFormatter {

    /** The band of the hop's radio ("2.4G", "5G"); wired hops say "Ethernet"'s short form. */
    @JvmStatic
    fun bandName(leaf: LeafToRoot): String = when {
        leaf.radio.isNullOrEmpty() -> "ETH"
        leaf.radio!!.startsWith("2") -> "2.4G"
        else -> "5G"
    }

    /** The icon of a hop whose pod the app has not stored: a hub or a pod. */
    @JvmStatic
    @DrawableRes
    fun podIcon(@Suppress("UNUSED_PARAMETER") leaf: LeafToRoot, session: AccountSession): Int =
        if (session.usesHubs()) R.drawable.icon_path_hub else R.drawable.pod_empty_icon
}
