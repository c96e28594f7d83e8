package com.mesh.app.prefs

/** The partner's settings, under the package name the onboarding cards import. */
typealias PartnerPrefs = partner.PartnerPrefs
