/*
 * Same three scopes as DataContext, typed for TorreNix settings requests.
 */
package com.galdenix.wifi.domain.torrenix.model

sealed class GetTorreNixSettingsRequest {
    object Location : GetTorreNixSettingsRequest()
    data class Person(val id: String) : GetTorreNixSettingsRequest()
    data class Device(val macAddress: String) : GetTorreNixSettingsRequest()
}
