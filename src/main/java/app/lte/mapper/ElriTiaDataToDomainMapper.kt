/*
 * Builds the ElriTia domain value from LTE settings data by copying the enabled flag and handing
 * the network configuration and backup state to two injected mappers. The backup state mapper gets
 * the raw backup state together with the node purchase flag, because that flag decides which
 * enabled state it returns.
 */
package app.lte.mapper

import datamodel.LteNetworkNameData
import datamodel.LteSettingsData
import domainmapper.DomainMapper
import domain.ElriTia

/**
 * Maps [LteSettingsData] to [ElriTia].
 */
internal class ElriTiaDataToDomainMapper(
    private val elriTiaNetworkConfigurationDataToDomainMapper: ElriTiaNetworkConfigurationDataToDomainMapper,
    private val lteNetworkBackupStateDataToDomainMapper: LteNetworkBackupStateDataToDomainMapper
) : DomainMapper<LteSettingsData, ElriTia>() {

    override fun mapInternal(input: LteSettingsData): ElriTia {
        with(input) {
            // Any network name that is not Named becomes an empty string rather than null.
            return ElriTia(
                networkName = (networkName as? LteNetworkNameData.Named)?.name.orEmpty(),
                networkConfiguration = elriTiaNetworkConfigurationDataToDomainMapper.map(networkConfiguration),
                backupState = lteNetworkBackupStateDataToDomainMapper.map(
                    LteNetworkBackupStateDataToDomainMapper.MapperInput(
                        backupState = backupState,
                        isNodePurchaseEnabled = nodePurchaseEnabled
                    )
                ),
                isEnabled = isEnabled
            )
        }
    }
}
