package ck0

import partner.PartnerPrefs

/** How the partner's support may be reached during the onboarding. */
class SupportOptions(private val partnerPrefs: PartnerPrefs) {

    fun isPhoneSupportAvailable(): Boolean = partnerPrefs.hasPhoneSupport()
}
