/*
 * Three scopes: the location, a person by id, or a device by MAC address.
 */
package com.galdenix.wifi.domain.torrenix.model

sealed class DataContext {
    object Location : DataContext()
    data class Person(val id: String) : DataContext()
    data class Device(val macAddress: String) : DataContext()
}
