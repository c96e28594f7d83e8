package wifisecuritynavigation

import androidx.navigation.NavController
import com.zenlafen.plume.iguana.R
import globalnavigation.GlobalDestination
import j30.WebNavigation
import navigation.GlobalDestinationMapper
import navigation.NavDestination
import presentation.PresentationDestination

/**
 * The Wi-Fi security screen's destinations: the more-info page opens in the app's web page under
 * [detailsTitle]; hiding the details comes back to the security screen; back leaves it.
 */
class WifiSecurityDestinationMapper(private val detailsTitle: String) : GlobalDestinationMapper {

    override fun map(presentationDestination: PresentationDestination): NavDestination =
        when (presentationDestination) {
            is WifiSecurityDestination.ShowDetails -> destination {
                it.navigate(WebNavigation.toWebView(detailsTitle, presentationDestination.url, autoHideLoader = true))
            }
            WifiSecurityDestination.HideDetails -> destination { it.popBackStack(R.id.wifiSecurityFragment, false) }
            GlobalDestination.NavigateBack -> destination { it.navigateUp() }
            else -> throw IllegalArgumentException("No navigation for $presentationDestination")
        }

    private fun destination(go: (NavController) -> Unit) = object : NavDestination {
        override fun navigate(navController: NavController) = go(navController)
    }
}
