package com.zenlafen.plume.data.source.remote.api

/**
 * The base URL of the cloud that the app's REST clients call. The setting [PROPERTY] (a system
 * property, set by a test or by the cloud stand-in when it starts) comes first; else the URL that
 * the cloud handed over at sign-in (LoginResponse.cloudUrl). Paths of the services are relative
 * to it, so it ends with a slash.
 */
object CloudUrl {
    const val PROPERTY = "cloud.standin.url"

    /** The cloud URL of the signed-in account, as the sign-in answer gave it. */
    @JvmStatic
    @Volatile
    var signedInUrl: String? = null

    @JvmStatic
    fun baseUrl(): String {
        val url = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }
            ?: signedInUrl?.takeIf { it.isNotBlank() }
            ?: throw IllegalStateException("No cloud URL chosen: set $PROPERTY or sign in first")
        return if (url.endsWith("/")) url else "$url/"
    }
}
