package com.zenlafen.bell.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The cloud account that an ISP account maps to. reason says why an account has no cloud
 * credentials.
 */
@Parcelize
class PlumeAccount(
    @JvmField var accessToken: String? = null,
    @JvmField var customerId: String? = null,
    @JvmField var locationId: String? = null,
    @JvmField var accountId: String? = null,
    @JvmField var residentialGatewayId: String? = null,
    @JvmField var reason: String? = null,
) : Parcelable {

    /**
     * An account is usable once it has both a customer and a location.
     */
    fun isValidAccount(): Boolean = !customerId.isNullOrEmpty() && !locationId.isNullOrEmpty()
}
