package supportstate

/** The support channels a contact-support sheet offers: the e-mail (when enabled) and the phone numbers. */
data class SupportState(
    val isSupportEmailEnabled: Boolean = false,
    val supportEmail: String = "",
    val supportDisplayPhoneNumber: String = "",
    val supportPhoneNumber: String = ""
)
