package com.galdenix.wifi.data.person.model

/**
 * 新建人员的已分配设备数据模型
 * @property assignedDevicesMacAddresses 已分配设备的MAC地址集合
 */
data class NewPersonAssignedDevicesDataModel(
    /** 已分配设备的MAC地址集合 */
    val assignedDevicesMacAddresses: Collection<String>
)
