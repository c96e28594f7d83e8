/*
 * Reduces a RemoteAccessProtectionResult to the status shown for remote access. The mode alone
 * decides both the isDisabledOrAuto flag and the status, and the scope is read only for
 * HighRiskOnly.
 */
package analytics.mapping

import domainmapper.DomainMapper
import remoteaccess.RemoteAccessStatus
import remoteaccess.RemoteAccessStatusModel
import securitydata.ProtectionScope
import securitydata.RemoteAccessMode
import securitydata.RemoteAccessProtectionResult

/**
 * Maps input [RemoteAccessProtectionResult] to [RemoteAccessStatusModel]
 */
class RemoteAccessStatusMapper : DomainMapper<RemoteAccessProtectionResult, RemoteAccessStatusModel>() {

    /**
     * Maps input [RemoteAccessProtectionResult] to [RemoteAccessStatusModel]
     */
    override fun mapInternal(input: RemoteAccessProtectionResult): RemoteAccessStatusModel {
        // True only for Auto and Disabled. For example, mode Enabled gives false with status
        // Enabled, while Disabled gives true with status Disabled.
        val isDisabledOrAuto =
            input.mode == RemoteAccessMode.Auto || input.mode == RemoteAccessMode.Disabled
        val remoteAccessStatus = when(input.mode) {
            RemoteAccessMode.Auto -> RemoteAccessStatus.Auto
            RemoteAccessMode.Enabled -> RemoteAccessStatus.Enabled
            RemoteAccessMode.Disabled -> RemoteAccessStatus.Disabled
            // High-risk-only protection is on whatever the scope, so every scope yields Enabled,
            // in step with isDisabledOrAuto being false.
            RemoteAccessMode.HighRiskOnly -> {
                // Listing every ProtectionScope keeps this when exhaustive without an else, so a
                // new scope must be given a status here before the code compiles.
                when (input.scope) {
                    ProtectionScope.None,
                    ProtectionScope.All -> RemoteAccessStatus.Enabled
                    ProtectionScope.Devices -> RemoteAccessStatus.Enabled
                    ProtectionScope.Persons -> RemoteAccessStatus.Enabled
                }
            }
        }

        return RemoteAccessStatusModel(
            isDisabledOrAuto = isDisabledOrAuto,
            status = remoteAccessStatus
        )
    }
}
