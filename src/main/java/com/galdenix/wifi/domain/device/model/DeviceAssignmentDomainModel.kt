/*
 * Either the shared NotAssigned singleton or an Assigned value holding id, image URI and name.
 */
package com.galdenix.wifi.domain.device.model

sealed class DeviceAssignmentDomainModel {
    object NotAssigned: DeviceAssignmentDomainModel()
    data class Assigned(val id: String, val imageUri: String, val name: String): DeviceAssignmentDomainModel()
}
