package com.galdenix.wifi.data.person.model

/**
 * 人员访问权限的数据模型
 *
 * @property id 人员ID
 * @property accessType 访问权限的类型
 * @property accountStatus 账户的状态
 */
class PersonAccessRightsDataModel(
    /** 人员ID */
    val id: String,
    /** 访问权限的类型 */
    val accessType: AccessTypeDataModel,

    /** 账户的状态 */
    val accountStatus: AccountStatusDataModel
)
