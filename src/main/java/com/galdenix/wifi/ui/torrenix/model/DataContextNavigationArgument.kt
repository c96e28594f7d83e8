package com.galdenix.wifi.ui.torrenix.model

import java.io.Serializable

/**
 * Whose data a screen opens on, as it travels in navigation arguments: the whole location, one
 * person, or one device. Serializable, so the generated arguments can put it in a bundle.
 */
sealed class DataContextNavigationArgument : Serializable {

    sealed class DeviceOwner : DataContextNavigationArgument() {
        object Location : DeviceOwner() {
            private fun readResolve(): Any = Location
        }

        data class Person(val personId: String) : DeviceOwner()
    }

    data class Device(val deviceMacAddress: String) : DataContextNavigationArgument()
}
