/*
 * Stateless navigation target. Given a NavController, it passes the controller, that parameter's
 * name and the R.id.homeFragment_to_ispNetworkUsageDetailsFragment action id to NavigationHelper.
 */
package app.navigation.actions;

import androidx.navigation.NavController;

import com.zenlafen.plume.iguana.R;

import navigation.NavDestination;

import navigationhelpers.NavigationHelper;

public final class HomeToIspNetworkUsageDetailsAction implements NavDestination {

    public static final HomeToIspNetworkUsageDetailsAction INSTANCE = new HomeToIspNetworkUsageDetailsAction();

    @Override
    public final void navigate(NavController navController) {
        NavigationHelper.navigate(navController, "navController", R.id.homeFragment_to_ispNetworkUsageDetailsFragment);
    }
}
