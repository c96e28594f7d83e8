/*
 * Serializable account kinds, matched by their exact constant names.
 */
package com.galdenix.partner.bell.data.authentication.remote.model

import kotlinx.serialization.Serializable

@Serializable
enum class BellAccountTypeApiModel {
    RESIDENTIAL,
    BUSINESS,
    MANITOBA
}
