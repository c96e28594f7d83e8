/*
 * Supplies the refresh token directly from its constructor argument.
 */
package com.zenlafen.plume.data.model.hallasan

class DefaultPlatformTokenRefresh(override val refreshToken: String) : PlatformTokenRefresh
