package com.zenlafen.plume.partner

/** Part C (pod settings): the partner's settings, under the name the pod settings import. */
typealias PartnerPreferences = partner.PartnerPrefs
