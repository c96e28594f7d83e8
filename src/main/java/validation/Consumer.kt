package validation

/** The Wi-Fi name (SSID) check, under the name some callers use. */
typealias Consumer = com.zenlafen.plume.ui.validation.SsidClientValidator
