/*
 * Rebuilds the account choice's arguments from a navigation bundle by reading the parcelable
 * account array stored under the key "accountList".
 */
package accountdialogargs

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.navigation.NavArgs
import com.zenlafen.bell.network.model.Account

/** The account choice's arguments: the accounts to choose from. */
class SelectAccountDialogArgs(val accountList: Array<Account>) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SelectAccountDialogArgs {
            // Set first so that the bundle can unparcel Account objects with a class loader that
            // knows their class.
            bundle.classLoader = Account::class.java.classLoader
            // A missing array throws IllegalArgumentException rather than giving an empty choice.
            val accounts = BundleCompat.getParcelableArray(bundle, "accountList", Account::class.java)
                ?: throw IllegalArgumentException("Argument \"accountList\" is missing")
            return SelectAccountDialogArgs(accounts.map { it as Account }.toTypedArray())
        }
    }
}
