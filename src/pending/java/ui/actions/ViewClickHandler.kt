/*
 * Handles clicks by integer type for several actions: create-account back navigation, disabling
 * remote access protection, secondary actions on the VLAN PPPoE and SIM screens, clearing the room
 * name, a device-list action and launch navigation. Any other type steps the speed-test card back.
 * Each branch casts target to its expected class, so type and target must agree.
 */
package ui.actions

import elrotix.AnalyticsEvent
import android.view.View
import app.screenstate.SimCardCommand
import com.galdenix.authentication.ui.signup.CreateAccountFragment
import com.galdenix.torrenix.outsidehomeprotection.ui.personprofile.model.RemoteAccessProtectionType
import com.galdenix.torrenix.outsidehomeprotection.ui.personprofile.widget.PersonProfileRemoteAccessProtectionView
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.vlanpppoe.VlanPppoeCommand
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.vlanpppoe.VlanPppoeFragment
import com.galdenix.node.onboarding.ui.insertsim.InsertSimFragment
import com.galdenix.residential.ui.assignroom.AssignDorviRenToRoomFragment
import com.zenlafen.plume.presentation.pager.DeviceListFragment
import com.galdenix.residential.ui.launch.LaunchFragment
import com.galdenix.wifi.ui.cellular.LteNetworkSpeedTestHistoryCard
import com.zenlafen.plume.iguana.R
import net.jalvovia.NavigationHelper

// The type selects which screen or widget the click belongs to.
class ViewClickHandler(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as CreateAccountFragment).viewModel().navigateBack()
            1 -> {
                val view = target as PersonProfileRemoteAccessProtectionView
                val disabled = RemoteAccessProtectionType.Disabled
                // The view is set to Disabled before the same value is reported through
                // onProtectionChanged.
                view.setRemoteAccessProtection(disabled)
                view.onProtectionChanged.invoke(disabled)
            }
            2 -> (target as VlanPppoeFragment).viewModel().notify(VlanPppoeCommand.SecondaryActionClicked)
            3 -> (target as InsertSimFragment).viewModel().notify(SimCardCommand.SecondaryActionClicked)
            // Only the room name field is cleared; no view model call is made.
            4 -> (target as AssignDorviRenToRoomFragment).roomNameInput().setText("")
            5 -> (target as DeviceListFragment).onActionClicked.invoke()
            6 -> {
                val fragment = target as LaunchFragment
                // The analytics event is tracked before navigation, and navigate gets null for
                // both remaining parameters.
                fragment.eventTracker().track(AnalyticsEvent.Onboarding.Launch.LaunchEventOption)
                NavigationHelper.findNavController(fragment)
                    .navigate(R.id.smartThingsAuthenticationFragment, null, null)
            }
            else -> {
                val card = target as LteNetworkSpeedTestHistoryCard
                // Moves one entry back before the lookup, so index 2 becomes 1 and speedHistory[1]
                // is shown, the reverse of the forward step in ViewActionHandler.
                card.selectedIndex--
                card.showSpeedTest(card.speedHistory[card.selectedIndex])
            }
        }
    }
}
