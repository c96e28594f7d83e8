/*
 * Dispatches three click handlers by kind, with target typed as ViewGroup so that only view-group
 * targets fit. Kinds 0 and 1 match exactly, and any other value goes to the timeout card's
 * secondary action. That branch mirrors the primary branch of CaptionedImageCardClickListener and
 * reports the Secondary action.
 */
package ui.clicklisteners

import adaptsettings.SettingsModels
import analytics.AnalyticsEvents
import android.view.View
import android.view.ViewGroup
import com.braze.models.cards.ShortNewsCard
import com.braze.ui.widget.ShortNewsCardView
import com.galdenix.common.model.DataContextPresentationModel
import com.galdenix.residential.ui.settings.adapt.widget.AdaptSettingsCardView
import com.galdenix.wifi.ui.timeout.PersonDetailsTimeoutCardView

/**
 * Click listener shared by several views; [kind] selects which click is handled,
 * [target] and [argument] are the values that click works on.
 */
class ShortNewsCardClickListener(
    @JvmField val target: ViewGroup,
    @JvmField val argument: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> ShortNewsCardView.c(target as ShortNewsCardView, argument as ShortNewsCard, view)
            1 -> {
                val cardView = target as AdaptSettingsCardView
                val item = argument as SettingsModels.Section.Item
                // This goes to the info callback, not onItemClick, and passes the whole settings
                // item.
                cardView.onItemInfoClick.invoke(item)
            }
            else -> {
                val cardView = target as PersonDetailsTimeoutCardView
                val deviceOwner = argument as DataContextPresentationModel.DeviceOwner
                // The view model is called before the analytics check, so the action happens even
                // when no screen is set.
                cardView.viewModel.onSecondaryActionClicked(deviceOwner)
                val screen = cardView.analyticsScreen
                // A missing analytics screen skips reporting only.
                if (screen != null) {
                    cardView.analyticsReporter.report(
                        AnalyticsEvents.Event.TimeoutClick(screen, AnalyticsEvents.Event.TimeoutClick.Action.Secondary)
                    )
                }
            }
        }
    }
}
