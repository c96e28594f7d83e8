/*
 * Access type is one of four singleton values: Admin, ReadOnly, Owner or None.
 */
package com.galdenix.wifi.domain.person.model

sealed class AccessTypeDomainModel {
    object Admin : AccessTypeDomainModel()
    object ReadOnly : AccessTypeDomainModel()
    object Owner : AccessTypeDomainModel()
    object None : AccessTypeDomainModel()
}
