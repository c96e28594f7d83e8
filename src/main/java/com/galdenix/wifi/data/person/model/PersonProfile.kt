package com.galdenix.wifi.data.person.model

/** The profile update of one person, under the name the person calls use. */
typealias PersonProfile = UpdatePersonProfileRequestApiModel
