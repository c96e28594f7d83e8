/*
 * Holds a single refresh token string, with data-class equality and copy.
 */
package com.zenlafen.plume.data.model.hallasan

data class JComTokenRefresh(
    val refreshToken: String
)
