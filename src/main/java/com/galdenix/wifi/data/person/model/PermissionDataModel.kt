package com.galdenix.wifi.data.person.model

/**
 * 权限数据模型
 *
 */
sealed class PermissionDataModel {
    /** 完全访问 */
    object FullAccess : PermissionDataModel()

    /** 只读 */
    object ReadOnly : PermissionDataModel()

    /** 没有权限 */
    object None : PermissionDataModel()
}
