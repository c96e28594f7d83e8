/*
 * Maps each of the four network access ids to the UI id of the same name, one to one.
 */
package devicestatus

import mapper.presentation.InternetServicePresentationMapper
import networkaccess.NetworkAccessId
import devicestatus.model.NetworkAccessIdUiModel

class NetworkAccessIdMapper: InternetServicePresentationMapper<NetworkAccessId, NetworkAccessIdUiModel>() {
    override fun map(input: NetworkAccessId): NetworkAccessIdUiModel {
        // No else branch, so a new id won't compile until it is added here.
        return when(input) {
            NetworkAccessId.Type0 -> NetworkAccessIdUiModel.Type0
            NetworkAccessId.Type1 -> NetworkAccessIdUiModel.Type1
            NetworkAccessId.Type2 -> NetworkAccessIdUiModel.Type2
            NetworkAccessId.Type3 -> NetworkAccessIdUiModel.Type3
        }
    }
}
