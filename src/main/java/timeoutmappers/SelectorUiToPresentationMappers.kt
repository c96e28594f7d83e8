package timeoutmappers

import com.galdenix.common.ui.deviceselector.SelectorItem
import timeoutstate.DeviceSelectorPresentationModel
import timeoutstate.EmployeeSelectorPresentationModel

/** A selector row back to its device; the row carries no picture, so none comes back. */
class DeviceSelectorUiToPresentationMapper {
    fun map(input: SelectorItem) = DeviceSelectorPresentationModel(input.id, input.name, "", input.isSelected)
}

/** A selector row back to its person; the row carries neither picture nor devices. */
class EmployeeSelectorUiToPresentationMapper {
    fun map(input: SelectorItem) = EmployeeSelectorPresentationModel(input.id, input.name, "", input.isSelected, emptySet())
}
