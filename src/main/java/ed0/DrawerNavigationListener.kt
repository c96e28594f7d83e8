package ed0

import android.app.Activity
import android.os.Bundle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.zenlafen.plume.iguana.R
import com.zenlafen.plume.presentation.view.PlumeNavigationView
import com.zenlafen.plume.presentation.view.navigationdrawer.PlumeDrawerLayout
import partner.PartnerPrefs

/**
 * Keeps the drawer to the screens that it leads to: it opens on the home screen and on the drawer's
 * own screens, whose item is marked as the current one; elsewhere it stays locked closed.
 */
class DrawerNavigationListener(
    private val activity: Activity,
    private val drawerLayout: PlumeDrawerLayout,
    private val navigationView: PlumeNavigationView,
    private val partnerPrefs: PartnerPrefs,
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val drawerItem = navigationView.findViewById<android.view.View?>(destination.id) != null
        val open = drawerItem || destination.id == R.id.homeScreenFragment
        drawerLayout.setDrawerLockMode(if (open) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        if (drawerItem) drawerLayout.selectNavigationItem(destination.id)
    }
}
