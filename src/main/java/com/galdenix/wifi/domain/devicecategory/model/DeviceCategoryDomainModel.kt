/*
 * A device category is either the single Undefined object or a Defined id and name.
 */
package com.galdenix.wifi.domain.devicecategory.model

sealed class DeviceCategoryDomainModel {

    object Undefined : DeviceCategoryDomainModel()

    data class Defined(
        val id: String,
        val name: String,
    ) : DeviceCategoryDomainModel()
}
