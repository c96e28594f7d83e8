/*
 * Translates each data-layer firmware state into the domain state of the same name, one branch per
 * state.
 */
package app.firmware

import com.galdenix.common.data.firmware.model.NodeFirmwareInfoStateDataModel
import domainmapper.DomainMapper
import firmwaredomain.NodeFirmwareState

class NodeFirmwareInfoStateDataToDomainMapper :
    DomainMapper<NodeFirmwareInfoStateDataModel, NodeFirmwareState>() {
    override fun mapInternal(input: NodeFirmwareInfoStateDataModel): NodeFirmwareState {
        // This when has no else branch, so it compiles only while it covers every case of the data
        // state type. The API-to-data state mapper produces the same ten states, so a state added
        // there also needs a branch here.
        return when (input) {
            NodeFirmwareInfoStateDataModel.Idle -> NodeFirmwareState.Idle
            NodeFirmwareInfoStateDataModel.GettingUpdateInfo -> NodeFirmwareState.GettingUpdateInfo
            NodeFirmwareInfoStateDataModel.SendingUpdateInfo -> NodeFirmwareState.SendingUpdateInfo
            NodeFirmwareInfoStateDataModel.RouterUpdatingFirmware -> NodeFirmwareState.RouterUpdatingFirmware
            NodeFirmwareInfoStateDataModel.DeliveringUpdateToCloud -> NodeFirmwareState.DeliveringUpdateToCloud
            NodeFirmwareInfoStateDataModel.FailedTryAgain -> NodeFirmwareState.FailedTryAgain
            NodeFirmwareInfoStateDataModel.WaitingFirmwareDownload -> NodeFirmwareState.WaitingFirmwareDownload
            NodeFirmwareInfoStateDataModel.RebootingRouter -> NodeFirmwareState.RebootingRouter
            NodeFirmwareInfoStateDataModel.UnknownError -> NodeFirmwareState.UnknownError
            NodeFirmwareInfoStateDataModel.Meshing -> NodeFirmwareState.Meshing
        }
    }
}
