package j10

import ky.BusinessUnitSelectNavigation
import ky.ViewState
import viewmodel.BaseViewModel

/** The wait for the modem to come online: the screen shows the wait, and back leaves it. */
class WaitForModemOnlineViewModel : BaseViewModel<ViewState, BusinessUnitSelectNavigation>() {

    override fun createInitialState(): ViewState = Waiting

    fun onBackClicked() = navigateBack()

    /** The one state of the wait. */
    object Waiting : ViewState
}
