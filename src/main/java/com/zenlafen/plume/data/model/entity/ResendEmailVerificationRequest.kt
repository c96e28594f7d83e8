/*
 * Request body holding one email; data-class equality compares that email.
 */
package com.zenlafen.plume.data.model.entity

data class ResendEmailVerificationRequest(val email: String)
