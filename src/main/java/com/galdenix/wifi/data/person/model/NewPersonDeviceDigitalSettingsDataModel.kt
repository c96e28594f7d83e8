package com.galdenix.wifi.data.person.model

/**
 * 新建人员数字设置的数据模型
 *
 */
data class NewPersonDeviceDigitalSettingsDataModel(
    /** 人员画像 */
    val profile: NewPersonProfileDataModel,
    /** 内容访问权限 */
    val contentAccess: ContentAccessDataModel,
    /** 在线保护 */
    val onlineProtection: Boolean,
    /** 广告拦截 */
    val adBlocking: Boolean,
    /** 高级物联网保护 */
    val advancedIotProtection: Boolean,
    /** 权限 */
    val permission: PermissionDataModel,
)
