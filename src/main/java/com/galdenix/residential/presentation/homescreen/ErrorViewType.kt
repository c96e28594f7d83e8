/*
 * Two error view kinds, annotated with Keep so code shrinking retains them.
 */
package com.galdenix.residential.presentation.homescreen

import androidx.annotation.Keep

@Keep
enum class ErrorViewType {
    HOME_SCREEN_OFFLINE,
    OFFLINE
}
