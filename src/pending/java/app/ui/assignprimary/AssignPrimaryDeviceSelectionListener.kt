/*
 * Forwards a device pick from the primary device selection view to the owning fragment's view
 * model, passing the chosen MAC address unchanged.
 */
package app.ui.assignprimary

import com.galdenix.residential.ui.newperson.assignprimarydevice.AssignPrimaryDeviceFragment
import com.galdenix.residential.ui.widget.assignprimarydevice.AssignPrimaryDeviceView

class AssignPrimaryDeviceSelectionListener(private val fragment: AssignPrimaryDeviceFragment) :
    AssignPrimaryDeviceView.SelectionListener {
    override fun onDeviceSelected(selectedDeviceMacAddress: String) {
        fragment.viewModel.selectDevice(selectedDeviceMacAddress)
    }
}
