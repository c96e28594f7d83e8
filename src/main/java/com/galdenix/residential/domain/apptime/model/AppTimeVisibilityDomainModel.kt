/*
 * Two singleton states whose isVisible flag lets callers test visibility without checking types.
 */
package com.galdenix.residential.domain.apptime.model

sealed class AppTimeVisibilityDomainModel(val isVisible: Boolean) {
    object Visible : AppTimeVisibilityDomainModel(true)
    object Hidden : AppTimeVisibilityDomainModel(false)
}
