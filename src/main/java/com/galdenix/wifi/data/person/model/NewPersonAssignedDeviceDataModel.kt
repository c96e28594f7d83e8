package com.galdenix.wifi.data.person.model

/**
 * 新建人员的已分配设备数据模型
 *
 * @property personProfilePictureUri 人员头像的URI
 * @property deviceName 设备名
 * @property deviceIconResourceId 设备图标资源ID
 */
data class NewPersonAssignedDeviceDataModel(
    /** 人员头像的URI */
    val personProfilePictureUri: String,
    /** 设备名 */
    val deviceName: String,
    /** 设备图标资源ID */
    val deviceIconResourceId: String
)
