/*
 * Sends clicks from cards, a launch screen and an image picker to per-type handlers, using the
 * same integer-plus-Any pattern. The constructor fixes which branch runs, and onClick casts target
 * to that branch's type, so a mismatched pair throws ClassCastException on click. Type 1 has no
 * branch of its own, so it reaches the else branch like any other unlisted value.
 */
package app.listeners2

import android.view.View
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper
import com.galdenix.common.ui.widget.UserImagePicker
import com.galdenix.residential.ui.feedback.widget.UserFeedbackCard
import com.galdenix.residential.ui.launch.LaunchFragment
import com.galdenix.residential.ui.motion.AssignStationaryDevicesCard
import com.galdenix.residential.ui.settings.adapt.widget.AdaptAccessZoneSettingsCardView
import com.galdenix.wifi.ui.cellular.LteNetworkSpeedTestHistoryCard
import com.galdenix.wifi.ui.cellular.LteSpeedTestHistoryCardEvent
import app.rating.events.CardEventsObject

// Shared click listener: [type] selects which handler runs on [target]; any unlisted type goes to the last one.
class CardClickListener(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> DefaultInAppMessageViewWrapper.d(target as DefaultInAppMessageViewWrapper, view)
            2 -> (target as UserImagePicker).let {
                // The click is posted to clickEvents before the picker is shown.
                it.clickEvents.post(Unit)
                it.showImagePicker()
            }
            3 -> (target as UserFeedbackCard).let {
                it.sendCardEvent(CardEventsObject)
            }
            4 -> (target as LaunchFragment).let {
                val model = it.viewModel()
                // Reads the destination from the current view state, maps it with the view model's
                // own destinationMapper, and navigates to the result.
                model.navigate(
                    model.destinationMapper.toPresentation(model.currentViewState().destination)
                )
            }
            5 -> (target as AssignStationaryDevicesCard).let {
                it.getViewModel().onCloseAction()
            }
            6 -> (target as AdaptAccessZoneSettingsCardView).let {
                // Flips the expanded flag of the selected zone, so false becomes true and the
                // reverse, then renderZones redraws. selectedZoneIndex must be a valid index into
                // zoneExpandedStates.
                it.zoneExpandedStates[it.selectedZoneIndex] = !it.zoneExpandedStates[it.selectedZoneIndex]
                it.renderZones()
            }
            else -> (target as LteNetworkSpeedTestHistoryCard).let {
                (if (it.isExpanded) LteSpeedTestHistoryCardEvent.CollapseClicked else LteSpeedTestHistoryCardEvent.ExpandClicked).run {
                    // The event follows the current state: expanded sends CollapseClicked and
                    // collapsed sends ExpandClicked. isExpanded is not changed here, so the state
                    // change is left to whoever handles the event.
                    it.getCardEventListener().onEvent(this)
                }
            }
        }
    }
}
