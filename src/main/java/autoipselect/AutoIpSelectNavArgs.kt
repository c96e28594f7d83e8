/*
 * Rebuilds the auto-IP screen's argument from a Bundle, restoring the Parcelable account array
 * stored under the "accountList" key.
 */
package autoipselect

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zenlafen.bell.network.model.Account

/** The auto-IP screen's argument: the ISP accounts that the token exchange found. */
class AutoIpSelectNavArgs(val accountList: Array<Account>) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AutoIpSelectNavArgs {
            // Without Account's class loader, the bundle might fail to unparcel Account objects.
            bundle.classLoader = Account::class.java.classLoader
            val accounts = bundle.getParcelableArray("accountList")
                ?: throw IllegalArgumentException("Argument \"accountList\" is missing")
            // Each element is cast, so any element that is not an Account throws a
            // ClassCastException.
            return AutoIpSelectNavArgs(accounts.map { it as Account }.toTypedArray())
        }
    }
}
