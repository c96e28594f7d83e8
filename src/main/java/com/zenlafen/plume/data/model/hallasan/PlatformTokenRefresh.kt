/*
 * Contract for anything exposing a non-null refresh token string.
 */
package com.zenlafen.plume.data.model.hallasan

interface PlatformTokenRefresh {
    val refreshToken: String
}
