package com.zenlafen.plume.data.model.entity

/**
 * The body of the Customers API's sign-up (CustomerApi.createUser): the new account's full name,
 * e-mail and password.
 */
class SignUpRequest(
    val name: String,
    val email: String,
    val password: String,
)
