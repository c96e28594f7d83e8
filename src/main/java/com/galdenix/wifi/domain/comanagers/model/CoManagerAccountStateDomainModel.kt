/*
 * A co-manager account is in one of two states: Pending or Active.
 */
package com.galdenix.wifi.domain.comanagers.model

sealed class CoManagerAccountStateDomainModel {
    object Pending : CoManagerAccountStateDomainModel()
    object Active : CoManagerAccountStateDomainModel()
}
