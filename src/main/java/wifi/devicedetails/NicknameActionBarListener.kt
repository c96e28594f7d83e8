/*
 * Forwards action bar taps to the fragment's view model. Save reads the nickname input's current
 * text and passes it with the fragment's macAddress, and back calls navigateBack.
 */
package wifi.devicedetails

import com.galdenix.common.ui.core.widgets.ActionAppBar
import com.galdenix.common.ui.core.widgets.input.InputFieldView
import com.galdenix.wifi.ui.devicedetails.UpdateDeviceNicknameFragment
import com.zenlafen.plume.iguana.R

class NicknameActionBarListener(
    private val fragment: UpdateDeviceNicknameFragment
) : ActionAppBar.AppBarListener {
    override fun onSaveClicked() {
        fragment.viewModel.updateNickname(
            fragment.macAddress,
            fragment.requireView()
                .findViewById<InputFieldView>(R.id.edit_device_name_input).getText()
        )
    }

    override fun onBackClicked() {
        fragment.viewModel.navigateBack()
    }
}
