/*
 * Sends a click on the sense home card to its view model as a GuardEventFailed navigation, only
 * while enabled.
 */
package app.clicklisteners

import android.view.View

import com.galdenix.residential.ui.home.widgets.SenseHomeCardView

import app.guard.state.GuardEventState

class NavigateClickListener(
    private val enabled: Boolean,
    private val owner: SenseHomeCardView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (enabled) {
            true -> owner.viewModel.navigate(GuardEventState.GuardEventFailed)
            else -> Unit
        }
    }
}
