/*
 * A single click listener that uses the integer type to pick one of three unrelated handlers,
 * casting owner and argument to the types that branch expects. Type 0 reports a dialog's primary
 * action result, type 1 forwards a device tap unless the device is disabled, and any other value
 * increments a timeout card's setting. If type does not match the objects supplied, the click
 * fails with a ClassCastException.
 */
package app.ui.dialog

import android.view.View
import com.google.android.material.button.MaterialButton
import com.galdenix.common.extensions.fade
import com.galdenix.common.ui.dialog.BaseMessageDialog
import com.galdenix.networktraffic.priority.ui.details.widget.MidaNoDeviceView
import com.galdenix.wifi.domain.timeout.model.TimeoutSettingsModifier
import com.galdenix.wifi.presentation.networkaccess.model.NetworkAccessIdPresentationModel
import com.galdenix.wifi.presentation.timeout.card.TimeoutCardViewState
import com.galdenix.wifi.ui.networkaccess.model.NetworkAccessIdUiModel
import com.galdenix.wifi.ui.timeout.TimeoutCardView
import mk1.e0_2
import midano.DevicePriorityData

class ClickActionListener(
    val owner: Any,
    val argument: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val baseMessageDialog = owner as BaseMessageDialog
                val previousFocus = argument as MaterialButton
                with(baseMessageDialog) {
                    setDialogResult(e0_2.a("DIALOG_PRIMARY_ACTION_RESULT_VALUE" to dialogModel().primaryActionResultValue))
                    // If the dialog stays open, the button is faded; otherwise I(false, false) is
                    // called on the dialog.
                    if (dialogModel().keepOpenOnPrimaryAction) previousFocus.fade() else I(false, false)
                }
            }
            1 -> {
                val devicePriority = owner as DevicePriorityData
                val view = argument as MidaNoDeviceView
                // A tap on a disabled device is swallowed and the view is not notified.
                if (devicePriority.isDisabled) return
                view.onDeviceClicked(devicePriority.deviceId)
            }
            else -> {
                val timeoutCardView = owner as TimeoutCardView
                val networkAccessIdUiModel = argument as NetworkAccessIdUiModel
                with(timeoutCardView) {
                    // If the current timeout data is not the editable state, the elvis return
                    // leaves before modifyTimeout runs, so nothing changes.
                    viewModel.modifyTimeout(
                        networkAccessIdUiToPresentationMapper.toPresentation(networkAccessIdUiModel) as NetworkAccessIdPresentationModel,
                        TimeoutSettingsModifier.INCREMENT,
                        (viewModel.currentViewState().timeoutData as? TimeoutCardViewState.TimeoutCardEditableState) ?: return
                    )
                }
            }
        }
    }
}
