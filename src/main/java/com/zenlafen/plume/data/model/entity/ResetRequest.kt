package com.zenlafen.plume.data.model.entity

/**
 * The body of the Customers API's password reset (CustomerApi.resetPassword): the account's e-mail,
 * which the cloud sends the reset link to.
 */
class ResetRequest(val email: String)
