package cl0

import analytics.AnalyticsManager
import logging.AppLog
import partner.PartnerPrefs
import session.AccountSession
import java.util.Locale

/**
 * Fills the support page from what the partner offers: the chosen language, the e-mail and phone
 * contacts, feedback, the FAQ, privacy and terms pages, and the diagnostic when the host allows
 * it. The language the user picks is kept on the session; a diagnostic is reported with the
 * customer and location it concerns.
 */
class CustomerSupportPresenter(
    private val partnerPrefs: PartnerPrefs,
    private val accountSession: AccountSession,
    private val analyticsManager: AnalyticsManager
) {

    private var view: CustomerSupportView? = null

    fun attach(view: CustomerSupportView) {
        this.view = view
    }

    fun start() {
        val view = view ?: return
        view.showLanguage(accountSession.locale ?: Locale.getDefault())
        if (partnerPrefs.isEmailSupportEnabled()) view.showContactEmail(partnerPrefs.getContactEmail())
        if (partnerPrefs.hasPhoneSupport()) view.showCallUsNumber(partnerPrefs.getContactPhone())
        if (partnerPrefs.isFeedbackEnabled()) view.showFeedbackOptions()
        partnerPrefs.getFaqUrl().takeIf { it.isNotEmpty() }?.let(view::showFaqLink)
        partnerPrefs.getPrivacyPolicyUrl().takeIf { it.isNotEmpty() }?.let(view::showPrivacyLink)
        partnerPrefs.getTermsUrl().takeIf { it.isNotEmpty() }?.let(view::showTermsLink)
        if (view.isDiagnosticAvailable()) view.showDiagnosticOption()
    }

    /** The page no longer shows: nothing more is drawn on it. */
    fun pause() {
        view = null
    }

    fun setLanguage(locale: Locale) {
        accountSession.locale = locale
    }

    fun submitDiagnostic() {
        val customerId = accountSession.userId
        val locationId = accountSession.locationId
        AppLog.logMessage("Diagnostic for customer $customerId, location $locationId")
        analyticsManager.trackEventWithProperties(
            "Support - Submit Diagnostic", mapOf("customerId" to customerId, "locationId" to locationId)
        )
    }
}
