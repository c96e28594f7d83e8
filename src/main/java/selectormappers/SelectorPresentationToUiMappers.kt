/*
 * Turns device and employee selector models into SelectorItem rows, keyed by MAC address for
 * devices and by employee id for employees, keeping each name and selection.
 */
package selectormappers

import com.galdenix.common.ui.deviceselector.SelectorItem
import timeoutstate.DeviceSelectorPresentationModel
import timeoutstate.EmployeeSelectorPresentationModel

class DeviceSelectorPresentationToUiMapper {
    fun map(input: DeviceSelectorPresentationModel) = SelectorItem(input.macAddress, input.name, input.isSelected)
}

class EmployeeSelectorPresentationToUiMapper {
    fun map(input: EmployeeSelectorPresentationModel) = SelectorItem(input.employeeId, input.name, input.isSelected)
}
