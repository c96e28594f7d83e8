package fl

/** The phone's locale, under the name the password-reset links import. */
typealias LegacyLocalePropertiesProvider = zv0.LocalePropertiesProvider
