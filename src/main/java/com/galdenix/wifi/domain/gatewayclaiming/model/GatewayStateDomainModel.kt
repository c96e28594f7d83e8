/*
 * Three singleton states, so a when expression over them can be exhaustive without an else branch.
 */
package com.galdenix.wifi.domain.gatewayclaiming.model

sealed class GatewayStateDomainModel {
    object WaitingForSignal : GatewayStateDomainModel()
    object Found : GatewayStateDomainModel()
    object NotFound : GatewayStateDomainModel()
}
