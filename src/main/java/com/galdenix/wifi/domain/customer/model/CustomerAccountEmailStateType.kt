/*
 * Sealed set of account email states; only NotValid carries data, the rejected email string.
 */
package com.galdenix.wifi.domain.customer.model

sealed class CustomerAccountEmailStateType {
    object ExistsVerified: CustomerAccountEmailStateType()
    object ExistsUnverified: CustomerAccountEmailStateType()
    object NotExists: CustomerAccountEmailStateType()
    data class NotValid(val email: String): CustomerAccountEmailStateType()
}
