/*
 * Stateless navigation action exposed as a singleton. It hands the NavController and the action id
 * action_meldaRoFragment_to_motionEventLegendDetailsSheet to
 * VerticalSideSheet.navigateToDestination.
 */
package wifi.motion;

import androidx.navigation.NavController;

import com.zenlafen.plume.iguana.R;

import navigation.NavigationAction;

import ui.sheet.VerticalSideSheet;

public final class MeldaRoNavigation implements NavigationAction {
  public static final MeldaRoNavigation INSTANCE = new MeldaRoNavigation();

  @Override
  public final void navigate(NavController navController) {
    VerticalSideSheet.navigateToDestination(navController, "navController",
        R.id.action_meldaRoFragment_to_motionEventLegendDetailsSheet, navController);
  }
}
