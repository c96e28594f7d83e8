package com.zenlafen.plume.partner

/** The partner's settings, under the name the pod settings import. */
typealias PartnerPreferences = partner.PartnerPrefs
