/*
 * Describes a device's link to a pod as either a Parent or a Child, where a child names its parent
 * by id.
 */
package com.galdenix.common.data.device.model

import com.galdenix.wifi.domain.core.model.ConnectionMedium

sealed class DevicePodAssociationDataModel {
    data class Parent(
        val id: String,
        val nickname: String
    ) : DevicePodAssociationDataModel()

    /**
     * parentId is a plain string, and nothing here checks that it matches an existing Parent.
     */
    data class Child(
        val id: String,
        val nickname: String,
        val parentId: String,
        val radio: String,
        val channel: Int,
        val connectionMedium: ConnectionMedium
    ) : DevicePodAssociationDataModel()
}
