/*
 * Serializable enum of API status values, whose only constant is Active.
 */
package com.galdenix.wifi.data.subscription.model

import kotlinx.serialization.Serializable

@Serializable
enum class ZuoraStatusApiModel {
    Active
}
