/*
 * Reads the appTime flag from person or device GET responses.
 */
package com.galdenix.residential.data.apptime.model

data class AppTimeStatsStateApiModel(
    val appTime: Boolean
)
