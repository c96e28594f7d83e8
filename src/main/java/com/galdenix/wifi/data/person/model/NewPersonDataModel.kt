package com.galdenix.wifi.data.person.model

/**
 * 新建人员的数据模型
 *
 * @property deviceDigitalSettings 数字设置
 * @property info 人员信息
 * @property profilePictureUri 人员头像的URI
 */
data class NewPersonDataModel(
    /** 数字设置 */
    var deviceDigitalSettings: NewPersonDeviceDigitalSettingsDataModel,
    /** 人员基础信息 */
    var info: NewPersonInfoDataModel,
    /** 人员头像的URI */
    var profilePictureUri: String
)
