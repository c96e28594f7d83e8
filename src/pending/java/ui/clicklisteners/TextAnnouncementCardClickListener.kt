/*
 * Dispatches two click handlers with a ViewGroup target: kind 0 handles the announcement card, and
 * any other kind handles the password card.
 */
package ui.clicklisteners

import android.view.View
import android.view.ViewGroup
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.widget.TextAnnouncementCardView
import com.galdenix.residential.ui.settings.adapt.widget.PrimaryNetworkPasswordCardState
import com.galdenix.residential.ui.settings.adapt.widget.PrimaryNetworkPasswordCardView
import passwordcard.PasswordCardContext

/**
 * Click listener shared by several views; [kind] selects which click is handled,
 * [target] and [argument] are the values that click works on.
 */
class TextAnnouncementCardClickListener(
    @JvmField val target: ViewGroup,
    @JvmField val argument: Any,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> TextAnnouncementCardView.c(target as TextAnnouncementCardView, argument as TextAnnouncementCard, view)
            else -> {
                // The network password card is cast from target, and the password context is cast
                // from argument.
                val cardView = target as PrimaryNetworkPasswordCardView
                val passwordCard = argument as PasswordCardContext
                val credentials = passwordCard.credentials
                // The three credential fields, network id, name and password, are copied into an
                // Edit state, which is passed to the card's dispatch.
                cardView.dispatch(
                    PrimaryNetworkPasswordCardState.Edit(credentials.networkId, credentials.networkName, credentials.password)
                )
            }
        }
    }
}
