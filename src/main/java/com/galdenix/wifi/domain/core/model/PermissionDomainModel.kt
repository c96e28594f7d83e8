/*
 * Three access levels as singletons: full, read-only or none.
 */
package com.galdenix.wifi.domain.core.model

sealed class PermissionDomainModel {
    object FullAccess : PermissionDomainModel()
    object ReadOnly : PermissionDomainModel()
    object None : PermissionDomainModel()
}
