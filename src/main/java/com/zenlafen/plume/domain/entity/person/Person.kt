package com.zenlafen.plume.domain.entity.person

import com.zenlafen.plume.domain.entity.device.Device
import com.zenlafen.plume.domain.entity.device.Freeze
import com.zenlafen.plume.domain.entity.device.Quarantine

/**
 * A person of the location as the Customers API answers it, and a row of the local Person table.
 * devices is not a column: the cache fills it from the Device rows that point at the person.
 */
class Person(var id: String = "") {
    var nickname: String? = null
    var imageId: String? = null
    var primaryDevice: String? = null
    var assignedDevices: List<String>? = null
    var homeAwayNotification: Boolean? = null
    var secureAndProtect: Boolean? = null
    var iotProtect: Boolean? = null
    var quarantine: Quarantine? = null
    var freeze: Freeze? = null
    var profile: Profile? = null
    var permission: Permission? = null
    /** The person's own protection policy, as the cloud answers it. */
    var securityPolicy: com.zenlafen.plume.domain.entity.security.SecurityPolicy? = null

    @Transient
    var devices: List<Device>? = null

    /** The person's profile as the cloud sends it: {"type": "adult"}. */
    class Profile(var type: String? = null)

    /** The person's access to the account as the cloud sends it: {"accessType": "admin", "accountStatus": "active"}. */
    class Permission(var accessType: String? = null, var accountStatus: String? = null)
}
