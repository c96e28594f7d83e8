/*
 * Builds the full firmware data model from the API response. Plain fields are copied as they are,
 * and lastUpdated goes through the date-time mapper. The top-level state and each node are
 * converted by the injected node mappers.
 */
package app.firmware

import android.support.v4.media.ApiToDataMapper
import com.galdenix.common.data.firmware.model.FirmwareInfoApiModel
import com.galdenix.common.data.firmware.model.NodeFirmwareInfoApiModel
import datetime.LocalDateTimeToLongMapper
import firmwaredata.FirmwareInfoDataModel

class FirmwareInfoApiToDataMapper(
    private val nodeFirmwareInfoStateApiToDataMapper: NodeFirmwareInfoStateApiToDataMapper,
    private val nodeFirmwareInfoApiToDataMapper: NodeFirmwareInfoApiToDataMapper,
    private val localDateTimeToLongMapper: LocalDateTimeToLongMapper
) : ApiToDataMapper<FirmwareInfoApiModel, FirmwareInfoDataModel>() {
    override fun mapInternal(input: FirmwareInfoApiModel): FirmwareInfoDataModel {
        // A null node list becomes an empty list, so the resulting nodes value is never null. A
        // null top-level state falls back to IDLE, as in the single-node mapper.
        return FirmwareInfoDataModel(
            isUpdateAvailable = input.isUpdateAvailable,
            lastUpdated = localDateTimeToLongMapper.map(input.lastUpdated),
            version = input.version,
            description = input.description,
            // A missing state is treated as idle.
            state = nodeFirmwareInfoStateApiToDataMapper.toData(input.state ?: NodeFirmwareInfoApiModel.State.IDLE),
            nodes = input.nodes?.map { nodeFirmwareInfoApiToDataMapper.toData(it) } ?: emptyList()
        )
    }
}
