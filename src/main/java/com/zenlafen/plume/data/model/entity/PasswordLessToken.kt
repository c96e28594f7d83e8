/*
 * Token data whose four constructor values drive the data-class equals, hashCode and copy.
 */
package com.zenlafen.plume.data.model.entity

import com.google.gson.annotations.SerializedName

import java.util.Date

data class PasswordLessToken(
    val id: String,
    val ttl: Int,
    val expireAt: Date,
    val userId: String
) {
    /**
     * Declared in the body, so scopes is left out of equals, hashCode and copy.
     */
    var scopes: Array<Scope> = arrayOf()

    enum class Scope {
        @SerializedName("passwordLess:unusable")
        UNUSABLE,

        @SerializedName("passwordLess:emailVerification")
        EMAIL_VERIFICATION
    }
}
