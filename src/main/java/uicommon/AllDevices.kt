package uicommon

import uimodels.DeviceItem

/** The id of the row that stands for every device of the home. */
const val ALL_DEVICES_ID = "all"

/** A choice of every device: one row that stands for all of them. */
fun allDevices(): List<DeviceItem> = listOf(DeviceItem(id = ALL_DEVICES_ID, name = ""))
