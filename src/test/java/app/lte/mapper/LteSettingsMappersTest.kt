/*
 * Checks ElriTiaDataToDomainMapper, built from its network configuration and backup state mappers,
 * and the rule LteAvailabilityMapper uses to decide when LTE counts as available.
 */
package app.lte.mapper

import datamodel.LteNetworkBackupState
import datamodel.LteNetworkBackupStateNotSupported
import datamodel.LteNetworkNameData
import datamodel.LteSettingsData
import datamodel.LteSettingsNetworkConfigurationData
import domain.ElriTia
import domain.ElriTiaNetworkConfiguration
import domain.LteBackupState
import ltedata.LteAvailabilityData
import ltedata.LteSupportData
import ltedata.OptionalLteSupport
import ltedata.RequiredLteSupport
import ltesubscription.LteSubscriptionState
import org.junit.Assert.assertEquals
import org.junit.Test

class LteSettingsMappersTest {

    private val settingsMapper = ElriTiaDataToDomainMapper(
        ElriTiaNetworkConfigurationDataToDomainMapper(), LteNetworkBackupStateDataToDomainMapper()
    )

    @Test
    fun settingsTellWhetherAnEnabledBackupLetsPodsBeBought() {
        val settings = LteSettingsData(
            networkName = LteNetworkNameData.Named("Home LTE"),
            networkConfiguration = LteSettingsNetworkConfigurationData.Configured("apn.example", "auto"),
            backupState = LteNetworkBackupState.Kind.Enabled,
            nodePurchaseEnabled = false,
            isEnabled = true
        )

        // An enabled backup with nodePurchaseEnabled false becomes EnabledWithoutPurchase; the
        // configuration passes through as Configured with the same two strings.
        assertEquals(
            ElriTia("Home LTE", ElriTiaNetworkConfiguration.Configured("apn.example", "auto"), LteBackupState.EnabledWithoutPurchase, true),
            settingsMapper.map(settings)
        )
        // A null network name becomes an empty string, and a not-supported backup stays
        // NotSupported even with node purchase enabled; the fourth value is true in both cases.
        val unnamed = settings.copy(networkName = null, backupState = LteNetworkBackupStateNotSupported, nodePurchaseEnabled = true)
        assertEquals(ElriTia("", ElriTiaNetworkConfiguration.Configured("apn.example", "auto"), LteBackupState.NotSupported, true),
            settingsMapper.map(unnamed))
    }

    @Test
    fun optionalLteIsAvailableOnlyWithAnActiveSubscription() {
        val mapper = LteAvailabilityMapper()
        // Returns only isLteAvailable for one support level and subscription state.
        fun available(support: LteSupportData, state: LteSubscriptionState) =
            mapper.map(LteAvailabilityData(support, state)).isLteAvailable

        // Optional support needs an Active subscription, Required support is available even when
        // Inactive, and Unsupported is not available even when Active.
        assertEquals(false, available(OptionalLteSupport, LteSubscriptionState.Inactive))
        assertEquals(true, available(OptionalLteSupport, LteSubscriptionState.Active))
        assertEquals(true, available(RequiredLteSupport, LteSubscriptionState.Inactive))
        assertEquals(false, available(LteSupportData.Unsupported, LteSubscriptionState.Active))
    }
}
