/*
 * Decodes a login response; credentials has no default, so JSON without it fails to decode.
 */
package com.galdenix.partner.bell.data.authentication.remote.model

import kotlinx.serialization.Serializable

@Serializable
internal class BellLoginResponseApiModel(
    var sections: BellSectionsApiModel? = null,
    var validationToken: String? = null,
    var credentials: Array<BellCredentialsApiModel>,
)
