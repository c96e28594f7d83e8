package com.galdenix.wifi.data.person.model

/**
 * 内容访问权限数据模型
 *
 */
sealed class ContentAccessDataModel {
    /** 无限制 */
    object NoLimits : ContentAccessDataModel()

    /** 儿童适宜 */
    object KidAppropriate : ContentAccessDataModel()

    /** 青少年友好 */
    object TeenagerFriendly : ContentAccessDataModel()

    /** 成人敏感 */
    object AdultSensitive : ContentAccessDataModel()
}
