package hj0

import android.content.Context
import com.zenlafen.plume.data.source.remote.api.NetworkHelper
import mvi.BusinessUnitSelectNavigation
import viewmodel.BaseViewModel

/**
 * The fallback screen shown when the network or the home cannot be reached: it checks whether the
 * phone has a network, and asks the screen to offer support.
 */
class ErrorStateViewModel(private val context: Context) : BaseViewModel<ErrorState, BusinessUnitSelectNavigation>() {

    /** Asks the screen to show the contact-support choices. */
    object ContactSupportCommand : BusinessUnitSelectNavigation()

    override fun createInitialState() = ErrorState()

    fun checkConnection() {
        updateState { it.copy(connected = NetworkHelper.isAnyNetworkAvailable(context)) }
    }

    fun onContactSupportClicked() {
        sendCommand(ContactSupportCommand)
    }
}
