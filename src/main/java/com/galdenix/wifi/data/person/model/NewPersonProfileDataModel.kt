package com.galdenix.wifi.data.person.model

/**
 * 新建人员的画像数据模型
 */
sealed class NewPersonProfileDataModel {
    /** 成人用户 */
    object Adult : NewPersonProfileDataModel()

    /** 青少年用户 */
    object Teen : NewPersonProfileDataModel()

    /** 儿童用户 */
    object Kid : NewPersonProfileDataModel()

    /** 家庭用户 */
    object HouseHold : NewPersonProfileDataModel()
}
