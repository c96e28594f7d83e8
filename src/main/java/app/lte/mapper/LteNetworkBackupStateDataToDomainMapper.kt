/*
 * Translates the backup state reported in LTE settings into the domain backup state. Most Kind
 * values map one to one. Enabled splits into two domain states depending on whether node purchase
 * is enabled, which is why the input pairs the state with that flag.
 */
package app.lte.mapper

import datamodel.LteNetworkBackupState
import datamodel.LteNetworkBackupStateNotSupported
import datamodel.LteNetworkBackupStateUnknown
import domainmapper.DomainMapper
import domain.LteBackupState

/**
 * Maps [LteNetworkBackupState] to [LteBackupState].
 */
internal class LteNetworkBackupStateDataToDomainMapper :
    DomainMapper<LteNetworkBackupStateDataToDomainMapper.MapperInput, LteBackupState>() {

    /**
     * Pairs the state with the purchase flag, which only affects the Enabled case.
     */
    data class MapperInput(
        val backupState: LteNetworkBackupState,
        val isNodePurchaseEnabled: Boolean
    )

    override fun mapInternal(input: MapperInput): LteBackupState =
        with(input) {
            when (backupState) {
                LteNetworkBackupState.Kind.Idle -> LteBackupState.Idle
                LteNetworkBackupState.Kind.Enabling -> LteBackupState.Enabling
                LteNetworkBackupState.Kind.Disabling -> LteBackupState.Disabling
                // For example, Enabled with isNodePurchaseEnabled true gives EnabledWithPurchase,
                // and with false gives EnabledWithoutPurchase.
                LteNetworkBackupState.Kind.Enabled ->
                    if (isNodePurchaseEnabled) LteBackupState.EnabledWithPurchase else LteBackupState.EnabledWithoutPurchase
                LteNetworkBackupState.Kind.Disabled -> LteBackupState.Disabled
                LteNetworkBackupState.Kind.Error -> LteBackupState.Error
                LteNetworkBackupState.Kind.NotAvailable -> LteBackupState.NotAvailable
                // These two objects are not Kind values, yet they are matched in the same when
                // next to them.
                LteNetworkBackupStateUnknown -> LteBackupState.Unknown
                LteNetworkBackupStateNotSupported -> LteBackupState.NotSupported
            }
        }
}
