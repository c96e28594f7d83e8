/*
 * Camera permission is one of three singleton states: missing, granted or denied.
 */
package com.galdenix.wifi.domain.permission.model

sealed class CameraPermissionStateDomainModel {
    object Missing : CameraPermissionStateDomainModel()
    object Granted : CameraPermissionStateDomainModel()
    object Denied : CameraPermissionStateDomainModel()
}
