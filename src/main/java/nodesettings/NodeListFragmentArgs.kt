package nodesettings

import android.os.Bundle
import androidx.navigation.NavArgs

/** The pods list's arguments: the basic layout or the full one, and whether onboarding opened it. */
data class NodeListFragmentArgs(
    val isBasic: Boolean = false,
    val isFromOnboarding: Boolean = false
) : NavArgs {
    companion object {
        /** Parses NavArgs from bundle; a missing key keeps its default. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): NodeListFragmentArgs {
            bundle.classLoader = NodeListFragmentArgs::class.java.classLoader
            return NodeListFragmentArgs(
                isBasic = bundle.getBoolean("isBasic", false),
                isFromOnboarding = bundle.getBoolean("isFromOnboarding", false)
            )
        }
    }
}
