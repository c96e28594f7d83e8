package com.galdenix.wifi.data.device.model

/** Whether a device moves about or stays put, as the device details carry it (nothing in the tree tells its cases). */
sealed class DeviceMobilityStateDataModel
