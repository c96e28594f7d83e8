/*
 * Dispatches clicks for five handlers by kind, casting target and argument for the chosen branch.
 * Kinds 0 to 3 match exactly, and any other value goes to the timeout card branch. That branch
 * pairs with ShortNewsCardClickListener, which handles the same card's secondary action.
 */
package ui.clicklisteners

import adaptsettings.SettingsModels
import analytics.AnalyticsEvents
import android.view.View
import com.braze.models.cards.CaptionedImageCard
import com.braze.ui.widget.CaptionedImageCardView
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.residential.ui.settings.adapt.widget.AdaptSettingsCardView
import com.galdenix.wifi.ui.timeout.PersonDetailsTimeoutCardView
import persondetails.PersonProfileView
import profile.image.ProfileImageItem
import wifipassword.PasswordEntry

/**
 * Click listener shared by several views; [kind] selects which click is handled,
 * [target] and [argument] are the values that click works on.
 */
class CaptionedImageCardClickListener(
    @JvmField val target: Any,
    @JvmField val argument: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> CaptionedImageCardView.c(target as CaptionedImageCardView, argument as CaptionedImageCard, view)
            1 -> {
                val cardView = target as AdaptSettingsCardView
                // The whole item is passed on, unlike the info click in
                // ShortNewsCardClickListener, which uses onItemInfoClick.
                val item = argument as SettingsModels.Section.Item
                cardView.onItemClick.invoke(item)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val onPasswordEdit = target as (Any?) -> Unit
                val passwordEntry = argument as PasswordEntry
                onPasswordEdit.invoke(passwordEntry.password)
            }
            3 -> {
                val profileView = target as PersonProfileView
                val item = argument as ProfileImageItem
                // This calls onDeviceActionSelected, while the profile-image branch of
                // BannerImageCardClickListener calls onDeviceSelected for the same item type.
                profileView.listener?.onDeviceActionSelected(item.device)
            }
            else -> {
                val cardView = target as PersonDetailsTimeoutCardView
                val deviceOwner = argument as DataContextPresentationModel.DeviceOwner
                // The view model acts first, and that call does not depend on whether analytics
                // can be reported.
                cardView.viewModel.onPrimaryActionClicked(deviceOwner)
                val screen = cardView.analyticsScreen
                // The analytics event is sent only when the card has a screen set. Without one,
                // the click still reaches the view model but nothing is reported.
                if (screen != null) {
                    cardView.analyticsReporter.report(
                        AnalyticsEvents.Event.TimeoutClick(screen, AnalyticsEvents.Event.TimeoutClick.Action.Primary)
                    )
                }
            }
        }
    }
}
