/*
 * Fifteen login kinds; each constant's ordinal follows declaration order, so reordering changes
 * the ordinals.
 */
package com.galdenix.wifi.domain.guestzone.model

enum class GuestLoginTypeDomainModel {
    EMAIL,
    TWITTER,
    INSTAGRAM,
    LINKEDIN,
    MESSENGER,
    PASSWORD,
    SMS,
    FACEBOOK,
    WIFI,
    V_KONTAKTE,
    STRIPE,
    PAYPAL,
    O_AUTH,
    OFFICE_RND,
    CREDIT_CARD
}
