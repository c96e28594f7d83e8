/*
 * Holds one node's firmware state in a mutable var, compared by identity.
 */
package com.galdenix.wifi.domain.onboarding.model

class NodeFirmwareInfoDomainModel(
    var state: NodeFirmwareInfoStateDomainModel
)
