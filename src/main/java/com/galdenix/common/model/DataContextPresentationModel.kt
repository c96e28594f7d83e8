package com.galdenix.common.model

/** Whose data a screen shows: the whole location, or one person. */
sealed class DataContextPresentationModel {

    sealed class DeviceOwner : DataContextPresentationModel() {
        object Location : DeviceOwner()
        data class Person(val personId: String) : DeviceOwner()
    }
}
