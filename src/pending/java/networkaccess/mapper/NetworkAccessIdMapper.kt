/*
 * Translates the presentation-layer network access choice into the domain value of the same name,
 * for Secure, Employee and Guest.
 */
package networkaccess.mapper

import com.galdenix.wifi.presentation.networkaccess.model.NetworkAccessIdPresentationModel
import mapper.DomainMapper
import networkaccess.model.NetworkAccessId

class NetworkAccessIdMapper :
    DomainMapper<NetworkAccessIdPresentationModel, NetworkAccessId>() {
    override fun map(input: NetworkAccessIdPresentationModel): NetworkAccessId {
        // This when is an expression with no else branch, so it must cover every input case to
        // compile.
        return when (input) {
            NetworkAccessIdPresentationModel.Secure -> NetworkAccessId.Secure
            NetworkAccessIdPresentationModel.Employee -> NetworkAccessId.Employee
            NetworkAccessIdPresentationModel.Guest -> NetworkAccessId.Guest
        }
    }
}
