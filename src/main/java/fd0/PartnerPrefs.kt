package fd0

/** The partner's settings, under the package name some callers import. */
typealias PartnerPrefs = partner.PartnerPrefs
