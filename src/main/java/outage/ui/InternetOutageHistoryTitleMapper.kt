/*
 * Builds the outage-history card title from the event count, with every string read through the
 * given Resources.
 */
package outage.ui

import android.content.res.Resources
import com.zenlafen.plume.iguana.R
import outage.presentation.InternetOutageHistory.OutageHistoryInput
import uimapper.FeedbackItemMapper

class InternetOutageHistoryTitleMapper(
    val resources: Resources
) : FeedbackItemMapper<OutageHistoryInput, String>() {
    override fun map(input: OutageHistoryInput): String {
        val eventCount = input.eventCount
        // A count of 0 uses the plain title; any other count, such as 3, picks the plural form for
        // 3 and passes 3 again as the format argument.
        return if (eventCount == 0) {
            resources.getString(
                R.string.internet_outage_history_card_title
            )
        } else {
            resources.getQuantityString(
                R.plurals.internet_outage_history_new_events_card_subtitle,
                eventCount,
                eventCount
            )
        }
    }
}
