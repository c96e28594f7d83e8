package com.zenlafen.plume.data.model.entity

/**
 * The body of the Customers API's sign-in (CustomerApi.login): the account's email and password.
 */
class LoginRequest(
    val email: String? = null,
    val password: String? = null,
)
