package com.galdenix.wifi.data.person.model

/** The person profile model, under the name the person models use. */
typealias ProfileDataModel = com.galdenix.common.data.customer.model.ProfileDataModel
