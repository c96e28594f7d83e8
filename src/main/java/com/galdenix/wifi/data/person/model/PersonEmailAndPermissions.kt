package com.galdenix.wifi.data.person.model

/** The email and permission update of one person, under the name the person calls use. */
typealias PersonEmailAndPermissions = UpdatePersonEmailAndPermissionRequestApiModel
