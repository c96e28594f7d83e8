package prefs

/** The partner's settings, under the package name the customer repository imports. */
typealias PartnerPrefs = partner.PartnerPrefs
