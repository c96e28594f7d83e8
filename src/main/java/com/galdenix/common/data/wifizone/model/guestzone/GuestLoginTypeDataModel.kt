package com.galdenix.common.data.wifizone.model.guestzone

/** How a guest signed in to the captive portal. */
enum class GuestLoginTypeDataModel {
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
