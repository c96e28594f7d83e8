/*
 * Lists the ten firmware states as singleton objects under a sealed parent, so each state has one
 * instance, equality can rely on identity, and a when over them can be exhaustive without an else
 * branch.
 */
package com.galdenix.wifi.domain.onboarding.model

sealed class NodeFirmwareInfoStateDomainModel {
    object Idle : NodeFirmwareInfoStateDomainModel()
    object Downloading : NodeFirmwareInfoStateDomainModel()
    object Downloaded : NodeFirmwareInfoStateDomainModel()
    object Updating : NodeFirmwareInfoStateDomainModel()
    object AwaitingReboot : NodeFirmwareInfoStateDomainModel()
    object Rebooting : NodeFirmwareInfoStateDomainModel()
    object Updated : NodeFirmwareInfoStateDomainModel()
    object Failed : NodeFirmwareInfoStateDomainModel()
    object Skipped : NodeFirmwareInfoStateDomainModel()
    object Completed : NodeFirmwareInfoStateDomainModel()
}
