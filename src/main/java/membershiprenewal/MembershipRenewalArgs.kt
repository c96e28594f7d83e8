package membershiprenewal

import android.os.Bundle
import androidx.navigation.NavArgs

/** The membership renewal screen's arguments: the store's price and the period it pays for. */
data class MembershipRenewalArgs(val price: String, val period: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MembershipRenewalArgs {
            bundle.classLoader = MembershipRenewalArgs::class.java.classLoader
            val price = requireNotNull(bundle.getString("price")) { "Argument \"price\" is missing" }
            val period = requireNotNull(bundle.getString("period")) { "Argument \"period\" is missing" }
            return MembershipRenewalArgs(price, period)
        }
    }
}
