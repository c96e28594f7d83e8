/*
 * Handles clicks on two home cards, picking the card subtype by an integer type and the action by
 * the enabled flag.
 */
package app.clicklisteners

import android.view.View

import com.galdenix.common.ui.core.base.BaseCardView
import com.galdenix.residential.ui.home.widgets.NetworkControlHomeCardView
import com.galdenix.wifi.ui.isp.networkspeedhistory.IspNetworkSpeedHistoryCard

import bj.AnalyticsEvent
import cd1.IspNetworkSpeedHistoryCommand
import zi.SpeedTestAnalyticsEvent

class CardClickListener(
    private val enabled: Boolean,
    private val card: BaseCardView,
    private val type: Int
) : View.OnClickListener {

    /**
     * Any type other than 0 is treated as the speed history card.
     */
    override fun onClick(v: View?) {
        when (type) {
            // takeIf yields null when enabled is false, so the safe call sends no command.
            0 -> {
                (card as NetworkControlHomeCardView)
                    .takeIf { enabled }
                    ?.handleCommand(OnNavigateToSenseClick)
            }

            else -> {
                (card as IspNetworkSpeedHistoryCard)
                    .run {
                        // Enabled sends the history command; disabled reports two analytics events
                        // in order, then tells the view model about the click.
                        if (enabled) {
                            handleCommand(IspNetworkSpeedHistoryCommand)
                        } else {
                            analyticsReporter.report(AnalyticsEvent.NetworkSpeedHistory.CardClicked)
                            analyticsReporter.report(SpeedTestAnalyticsEvent)
                            viewModel.onSpeedHistoryCardClicked()
                        }
                    }
            }
        }
    }
}
