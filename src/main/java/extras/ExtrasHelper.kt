package extras

/** The intent-extra reader [IntentExtras], under the name the IP reservation editor calls. */
typealias ExtrasHelper = IntentExtras
