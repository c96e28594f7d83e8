/*
 * Builds the splash screen's action to the account picker, passing the exchanged accounts along.
 */
package splash

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.bell.network.model.Account
import com.zenlafen.plume.iguana.R

/** The ISP splash screen's navigation actions. */
object BellSplashScreenFragmentDirections {

    /**
     * The accounts travel as a Parcelable array under "accountList", so the receiving screen finds
     * them under that key.
     */
    fun actionSplashToAutoIpSelect(accounts: Array<Account>): NavDirections = object : NavDirections {
        override val actionId: Int = R.id.action_splash_to_auto_ip_select
        override val arguments: Bundle = Bundle().apply { putParcelableArray("accountList", accounts) }
    }
}
