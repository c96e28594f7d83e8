/*
 * Dispatches clicks by integer type to one of ten explicit branches covering sign-up, avatar and
 * image selection, onboarding, room assignment, feedback, launch and speed-test history. Any other
 * type steps the speed-test card forward. Each branch casts target to the class it expects, so
 * type and target must be paired or a ClassCastException is thrown.
 */
package ui.actions

import android.view.View
import app.screenstate.ScreenState
import com.galdenix.authentication.ui.signup.CreateAccountFragment
import com.galdenix.common.ui.avatar.AvatarSelectorView
import com.galdenix.common.ui.core.widgets.imageselectorview.ImageSelectorView
import com.galdenix.common.ui.widget.UserImagePicker
import com.galdenix.node.onboarding.presentation.advancedconfiguration.vlan.vlanpppoe.VlanPppoeCommand
import com.galdenix.node.onboarding.ui.advancedconfiguration.vlan.vlanpppoe.VlanPppoeFragment
import com.galdenix.node.onboarding.ui.insertsim.InsertSimFragment
import com.galdenix.node.onboarding.ui.verifywifinetwork.VerifyWifiNetworkFragment
import com.galdenix.residential.ui.assignroom.AssignDorviRenToRoomFragment
import com.galdenix.residential.ui.feedback.widget.UserFeedbackCard
import com.galdenix.residential.ui.launch.LaunchFragment
import com.galdenix.wifi.ui.cellular.LteNetworkSpeedTestHistoryCard
import onboarding.OnboardingContext

// The type selects which screen or widget the click belongs to.
class ViewActionHandler(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as CreateAccountFragment).viewModel().onCreateAccountClicked()
            1 -> (target as AvatarSelectorView).onAvatarClicked()
            // The optional callback is invoked only when set, so a null onImageClick makes the
            // click do nothing.
            2 -> (target as ImageSelectorView).onImageClick?.invoke()
            3 -> {
                val picker = target as UserImagePicker
                // The click is published to clickEvents before the picker opens.
                picker.clickEvents.publish(Unit)
                picker.showImagePicker()
            }
            4 -> (target as VlanPppoeFragment).viewModel().notify(VlanPppoeCommand.PrimaryActionClicked)
            5 -> {
                val fragment = target as InsertSimFragment
                // The onboarding context is rebuilt from the fragment's navigation arguments
                // through its mapper.
                val onboardingContext: OnboardingContext = fragment.onboardingContextMapper()
                    .toOnboardingContext(fragment.navArgs().onboardingContext)
                val viewModel = fragment.viewModel()
                // The state is set to Loading before onboarding continues with the rebuilt
                // context.
                viewModel.updateState(ScreenState.Loading)
                viewModel.continueOnboarding(onboardingContext)
            }
            6 -> (target as VerifyWifiNetworkFragment).onVerifyClicked()
            7 -> {
                val fragment = target as AssignDorviRenToRoomFragment
                // Passes the typed room name, the device ids from the arguments and the selected
                // room id, all read at click time.
                fragment.viewModel().torriFen(
                    fragment.roomNameInput().text.toString(),
                    fragment.args().deviceIds,
                    fragment.selectedRoomId
                )
            }
            8 -> (target as UserFeedbackCard).viewModel.onFeedbackClicked()
            9 -> {
                val viewModel = (target as LaunchFragment).viewModel()
                // Takes the destination from the current view state, converts it with the view
                // model's destination mapper, and navigates there.
                viewModel.navigate(
                    viewModel.destinationMapper.toPresentation(viewModel.currentViewState().destination)
                )
            }
            else -> {
                val card = target as LteNetworkSpeedTestHistoryCard
                // The index is advanced before the lookup, so index 1 becomes 2 and
                // speedHistory[2] is shown.
                card.selectedIndex++
                card.showSpeedTest(card.speedHistory[card.selectedIndex])
            }
        }
    }
}
