/*
 * Plain, non-serializable holder of the same two flags under is-prefixed names.
 */
package com.galdenix.common.data.advancedsettings.model

data class UniversalPlugAndPlayDataModel(
    val isEnabled: Boolean,
    val isModeRealized: Boolean
)
