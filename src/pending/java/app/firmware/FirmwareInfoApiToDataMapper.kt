package app.firmware

import android.support.v4.media.b_2
import com.galdenix.common.data.firmware.model.FirmwareInfoApiModel
import com.galdenix.common.data.firmware.model.NodeFirmwareInfoApiModel
import datetime.LocalDateTimeToLongMapper
import firmwaredata.FirmwareInfoDataModel

/**
 * Defaults the nullable API fields so the data model never holds null state or nodes.
 */
class FirmwareInfoApiToDataMapper(
    private val nodeFirmwareInfoStateApiToDataMapper: NodeFirmwareInfoStateApiToDataMapper,
    private val nodeFirmwareInfoApiToDataMapper: NodeFirmwareInfoApiToDataMapper,
    private val localDateTimeToLongMapper: LocalDateTimeToLongMapper
) : b_2<FirmwareInfoApiModel, FirmwareInfoDataModel>() {
    override fun q(input: FirmwareInfoApiModel): FirmwareInfoDataModel {
        // Each node keeps its own state, defaulting to idle in the node mapper.
        return FirmwareInfoDataModel(
            isUpdateAvailable = input.isUpdateAvailable,
            lastUpdated = localDateTimeToLongMapper.map(input.lastUpdated),
            version = input.version,
            description = input.description,
            // A missing state is treated as idle.
            state = nodeFirmwareInfoStateApiToDataMapper.v(input.state ?: NodeFirmwareInfoApiModel.State.IDLE),
            nodes = input.nodes?.map { nodeFirmwareInfoApiToDataMapper.v(it) } ?: emptyList()
        )
    }
}
