/*
 * Maps login-method strings to enum constants for kotlinx.serialization, where each SerialName
 * gives the exact text, which often differs from the constant name.
 */
package com.galdenix.common.data.wifizone.model.guestzone

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GuestLoginTypeApiModel {
    @SerialName("Email")
    EMAIL,

    @SerialName("Twitter")
    TWITTER,

    @SerialName("Instagram")
    INSTAGRAM,

    @SerialName("LinkedIn")
    LINKEDIN,

    @SerialName("Facebook Messenger")
    MESSENGER,

    @SerialName("PassCode")
    PASSWORD,

    /**
     * Without a SerialName, SMS is read and written by its constant name, so the text must be
     * exactly SMS.
     */
    SMS,

    @SerialName("Facebook")
    FACEBOOK,

    @SerialName("Free WiFi")
    WIFI,

    @SerialName("VKontakte")
    V_KONTAKTE,

    @SerialName("Stripe")
    STRIPE,

    @SerialName("Paypal")
    PAYPAL,

    @SerialName("oAuth")
    O_AUTH,

    @SerialName("OfficeRnD")
    OFFICE_RND,

    @SerialName("Credit Card")
    CREDIT_CARD
}
