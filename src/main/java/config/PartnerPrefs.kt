package config

/** The partner's settings, under the package name the pod details import. */
typealias PartnerPrefs = partner.PartnerPrefs
