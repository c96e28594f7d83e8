package j10

import ky.BusinessUnitSelectNavigation
import ky.ConnectModemToCableViewState
import viewmodel.BaseViewModel

/** The step that connects the gateway to the cable: the screen shows the instructions, and back leaves it. */
class ConnectModemToCableViewModel : BaseViewModel<ConnectModemToCableViewState, BusinessUnitSelectNavigation>() {

    override fun createInitialState(): ConnectModemToCableViewState = ConnectModemToCableViewState

    fun onBackClicked() = navigateBack()
}
