/*
 * Groups the TV and internet account lists; either list may be absent from the JSON and then stays
 * null.
 */
package com.galdenix.partner.bell.data.authentication.remote.model

import kotlinx.serialization.Serializable

@Serializable
internal class BellSectionsApiModel(
    val tvAccounts: Array<BellAccountInformationApiModel>? = null,
    val internetAccounts: Collection<BellAccountInformationApiModel>? = null,
)
