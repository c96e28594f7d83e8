/*
 * Translates each API firmware state constant into the data model's state of the same name, one
 * branch per constant, with no fallback branch.
 */
package app.firmware

import android.support.v4.media.ApiToDataMapper
import com.galdenix.common.data.firmware.model.NodeFirmwareInfoApiModel
import com.galdenix.common.data.firmware.model.NodeFirmwareInfoStateDataModel

class NodeFirmwareInfoStateApiToDataMapper :
    ApiToDataMapper<NodeFirmwareInfoApiModel.State, NodeFirmwareInfoStateDataModel>() {
    /**
     * Input is non-null, so callers in this package replace a null API state with IDLE before
     * calling toData.
     */
    override fun mapInternal(input: NodeFirmwareInfoApiModel.State): NodeFirmwareInfoStateDataModel {
        // This when is used as a value and has no else branch, so it must cover every State
        // constant. Adding a constant to the API enum stops this from compiling until a matching
        // branch is added.
        return when (input) {
            NodeFirmwareInfoApiModel.State.IDLE -> NodeFirmwareInfoStateDataModel.Idle
            NodeFirmwareInfoApiModel.State.GETTING_UPDATE_INFO -> NodeFirmwareInfoStateDataModel.GettingUpdateInfo
            NodeFirmwareInfoApiModel.State.SENDING_UPDATE_INFO -> NodeFirmwareInfoStateDataModel.SendingUpdateInfo
            NodeFirmwareInfoApiModel.State.ROUTER_UPDATING_FIRMWARE -> NodeFirmwareInfoStateDataModel.RouterUpdatingFirmware
            NodeFirmwareInfoApiModel.State.DELIVERING_UPDATE_TO_CLOUD -> NodeFirmwareInfoStateDataModel.DeliveringUpdateToCloud
            NodeFirmwareInfoApiModel.State.FAILED_TRY_AGAIN -> NodeFirmwareInfoStateDataModel.FailedTryAgain
            NodeFirmwareInfoApiModel.State.WAITING_FIRMWARE_DOWNLOAD -> NodeFirmwareInfoStateDataModel.WaitingFirmwareDownload
            NodeFirmwareInfoApiModel.State.REBOOTING_ROUTER -> NodeFirmwareInfoStateDataModel.RebootingRouter
            NodeFirmwareInfoApiModel.State.UNKNOWN_ERROR -> NodeFirmwareInfoStateDataModel.UnknownError
            NodeFirmwareInfoApiModel.State.MESHING -> NodeFirmwareInfoStateDataModel.Meshing
        }
    }
}
