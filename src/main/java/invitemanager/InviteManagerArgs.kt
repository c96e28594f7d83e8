package invitemanager

import android.os.Bundle
import androidx.navigation.NavArgs

/** The argument of the invitation screen: the organization (location) that the co-manager joins. */
data class InviteManagerArgs(val organizationId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InviteManagerArgs {
            bundle.classLoader = InviteManagerArgs::class.java.classLoader
            return InviteManagerArgs(
                requireNotNull(bundle.getString("organizationId")) { "Argument \"organizationId\" is missing" }
            )
        }
    }
}
