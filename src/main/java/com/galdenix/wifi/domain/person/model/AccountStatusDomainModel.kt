/*
 * Account status is one of two singleton states: active or pending.
 */
package com.galdenix.wifi.domain.person.model

sealed class AccountStatusDomainModel {
    object Active: AccountStatusDomainModel()
    object Pending: AccountStatusDomainModel()
}
