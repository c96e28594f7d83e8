package com.galdenix.wifi.data.person.model

/** The access-rights update of one person, under the name the person calls use. */
typealias PersonAccessRights = UpdatePersonAccessRightsRequestApiModel
