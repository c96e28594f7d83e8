package com.galdenix.wifi.data.person.model

import picture.ProfilePictureMetaData

/**
 * 新建人员的基础信息数据模型
 *
 * @property profilePictureMetaData 人员头像元数据
 * @property name 人员名称
 * @property email 人员邮箱地址
 */
data class NewPersonInfoDataModel(
    /** 人员头像元数据 */
    val profilePictureMetaData: ProfilePictureMetaData,
    /** 人员名称 */
    val name: String,
    /** 人员邮箱地址 */
    val email: String,
)
