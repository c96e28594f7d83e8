/*
 * Maps the firmware data model to the domain FirmwareInfo. It keeps the update flag and converts
 * the overall state and every node through the injected domain mappers. The timestamp, version and
 * description are not passed on.
 */
package app.firmware

import domainmapper.DomainMapper
import firmwaredata.FirmwareInfoDataModel
import firmwaredomain.FirmwareInfo

class FirmwareInfoDataToDomainMapper(
    private val nodeFirmwareInfoStateDataToDomainMapper: NodeFirmwareInfoStateDataToDomainMapper,
    private val nodeFirmwareInfoDataToDomainMapper: NodeFirmwareInfoDataToDomainMapper
) : DomainMapper<FirmwareInfoDataModel, FirmwareInfo>() {

    override fun mapInternal(input: FirmwareInfoDataModel): FirmwareInfo {
        return FirmwareInfo(
            isUpdateAvailable = input.isUpdateAvailable,
            state = nodeFirmwareInfoStateDataToDomainMapper.map(input.state),
            nodes = input.nodes.map { nodeFirmwareInfoDataToDomainMapper.map(it) }
        )
    }
}
