/*
 * Adds a null-or-blank check for nullable strings within this module.
 */
package com.galdenix.onboarding.data.model

internal fun String?.isNotNullOrBlank(): Boolean {
    return this != null && !this.isBlank()
}
