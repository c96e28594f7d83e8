/*
 * Assembles a SpeedCheckResult from raw speed check data, using four injected mappers and passing
 * the remaining status fields straight through. First it picks the consumption list for the
 * requested period. It maps that list, with the devices and the LTE-availability flag, into
 * network details and a most active device. Then it maps the ISP name, the internet speed results
 * and the LTE speed test state. Data usage status, signal strength, usage summary and room are
 * copied unchanged.
 */
package app.lte.mapper

import domainmapper.DomainMapper
import ispname.IspNameData
import ispspeed.IspNameDataToDomainMapper
import ispspeed.IspSpeedCheckStateDataToDomainMapper
import ltedata.SpeedCheckResultData
import ltedomain.ConsumptionPeriod
import ltedomain.SpeedCheckResult
import obtetra.NetworkConsumptionListDataToDomainMapper
import networkspeed.NetworkSpeedResultsMapper

class SpeedCheckResultMapper(
    private val mostActiveDeviceDataToDomainMapper: NetworkConsumptionListDataToDomainMapper,
    private val networkSpeedResultsDataToDomainMapper: NetworkSpeedResultsMapper,
    private val ispSpeedCheckStateDataToDomainMapper: IspSpeedCheckStateDataToDomainMapper,
    private val ispNameDataToDomainMapper: IspNameDataToDomainMapper,
) : DomainMapper<SpeedCheckResultData, SpeedCheckResult>() {
    override fun mapInternal(input: SpeedCheckResultData): SpeedCheckResult {
        val mostActiveDevice = mostActiveDeviceDataToDomainMapper.map(
            when (input.consumptionPeriod) {
                ConsumptionPeriod.Daily -> NetworkConsumptionListDataToDomainMapper.MapperInput(
                    networkConsumptionListData = input.speedCheckData.dailyConsumption,
                    devices = input.devices,
                    isLteAvailable = input.isLteAvailable,
                )

                ConsumptionPeriod.Weekly -> NetworkConsumptionListDataToDomainMapper.MapperInput(
                    networkConsumptionListData = input.speedCheckData.weeklyConsumption,
                    devices = input.devices,
                    isLteAvailable = input.isLteAvailable,
                )

                ConsumptionPeriod.Monthly -> NetworkConsumptionListDataToDomainMapper.MapperInput(
                    networkConsumptionListData = input.speedCheckData.monthlyConsumption,
                    devices = input.devices,
                    isLteAvailable = input.isLteAvailable,
                )
            },
        )
        // The ISP name is mapped with isLteNetwork, while the consumption mapping above uses
        // isLteAvailable; the two flags are read from separate input fields.
        return SpeedCheckResult(
            ispName = ispNameDataToDomainMapper.map(
                IspNameData(ispName = input.speedCheckData.ispSpeedCheck.ispName, isLteAvailable = input.isLteNetwork),
            ),
            ispSpeedInternetCheck = networkSpeedResultsDataToDomainMapper.map(
                input.speedCheckData.ispSpeedCheck.ispSpeedInternetCheck,
            ),
            networkDetails = mostActiveDevice.networkDetails,
            mostActiveDevice = mostActiveDevice.device,
            dataUsageStatus = input.dataUsageStatus,
            lteSpeedTestState = ispSpeedCheckStateDataToDomainMapper.map(input.lteSpeedTestState),
            signalStrength = input.signalStrength,
            lteUsageSummary = input.lteUsageSummary,
            lteRoom = input.lteRoom,
        )
    }
}
