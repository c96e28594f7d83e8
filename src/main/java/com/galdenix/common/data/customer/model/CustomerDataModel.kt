/*
 * Customer record with the same fields as CustomerApiModel, where none are nullable and none have
 * defaults.
 */
package com.galdenix.common.data.customer.model

data class CustomerDataModel(
    val id: String,
    val name: String,
    val email: String,
    val accountId: String,
    var partnerId: String,
    val emailVerified: Boolean,
    val samsungAccountLinked: Boolean,
)
