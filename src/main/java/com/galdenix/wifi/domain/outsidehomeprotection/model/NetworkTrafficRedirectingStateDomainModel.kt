/*
 * Three singleton stages of traffic redirection; being sealed, adding a stage breaks exhaustive
 * when expressions.
 */
package com.galdenix.wifi.domain.outsidehomeprotection.model

sealed class NetworkTrafficRedirectingStateDomainModel {
    object Starting : NetworkTrafficRedirectingStateDomainModel()
    object Started: NetworkTrafficRedirectingStateDomainModel()
    object Stopped : NetworkTrafficRedirectingStateDomainModel()
}
