package com.galdenix.wifi.domain.wifinetwork.model

/** What an access-zone password is: an encryption key or a phone number. */
enum class AccessZonePasswordType {
    ENCRYPTION_KEY,
    PHONE_NUMBER,
}
