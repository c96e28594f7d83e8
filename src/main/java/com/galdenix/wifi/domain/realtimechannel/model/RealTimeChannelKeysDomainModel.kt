/*
 * Holds an authentication key and a subscribe key together as one immutable value.
 */
package com.galdenix.wifi.domain.realtimechannel.model

data class RealTimeChannelKeysDomainModel(
    val authenticationKey: String,
    val subscribeKey: String
)
