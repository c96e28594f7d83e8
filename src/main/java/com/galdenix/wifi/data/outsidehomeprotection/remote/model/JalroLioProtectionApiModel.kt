/*
 * A serializable holder whose protectionState defaults to null; its private setter stops code
 * outside the class from changing it.
 */
package com.galdenix.wifi.data.outsidehomeprotection.remote.model

import kotlinx.serialization.Serializable

@Serializable
class JalroLioProtectionApiModel {
    var protectionState: ProtectionStateApiModel? = null
        private set
}
