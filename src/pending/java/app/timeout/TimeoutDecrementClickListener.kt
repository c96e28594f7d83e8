/*
 * Handles a click by asking the card's view model to decrement the timeout for one network access.
 * The UI-level id is first mapped to its presentation form.
 */
package app.timeout

import android.view.View
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier
import com.galdenix.wifi.presentation.timeout.card.TimeoutCardViewState
import com.galdenix.wifi.ui.networkaccess.model.NetworkAccessIdUiModel
import com.galdenix.wifi.ui.timeout.TimeoutCardView

class TimeoutDecrementClickListener(
    private val cardView: TimeoutCardView,
    private val networkAccessId: NetworkAccessIdUiModel
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Arguments are evaluated in order, so the id is mapped before the state check. If the
        // current card state is not the editable variant, the safe cast yields null and return
        // exits onClick without calling modifyTimeout.
        cardView.viewModel.modifyTimeout(
            networkAccessId = cardView.networkAccessIdUiToPresentationMapper(networkAccessId),
            timeoutSettingsModifier = TimeoutSettingsModifier.DECREMENT,
            editableViewState = cardView.viewModel.currentViewState().cardState as? TimeoutCardViewState.TimeoutCardEditableState
                ?: return
        )
    }
}
