/*
 * The setting is either Disabled, or Enabled together with its current ProtectionStateDomainModel.
 */
package com.galdenix.wifi.domain.outsidehomeprotection.model

sealed class ProtectionStateSettingDomainModel {
    data class Enabled(val protectionState: ProtectionStateDomainModel) :
        ProtectionStateSettingDomainModel()

    object Disabled : ProtectionStateSettingDomainModel()
}
