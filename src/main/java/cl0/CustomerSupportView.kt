package cl0

import com.galdenix.residential.presentation.homescreen.ErrorViewType
import java.util.Locale

/** The support page, as its presenter fills it: each contact, link and option that applies. */
interface CustomerSupportView {
    fun showLanguage(selectedLocale: Locale)
    fun showContactEmail(contactUsEmail: String)
    fun showCallUsNumber(callUsDisplayNumber: String)
    fun showFeedbackOptions()
    fun showError(errorCode: Int?, message: String?)
    fun showDiagnosticOption()
    fun showFaqLink(faqLink: String)
    fun showPrivacyLink(privacyLink: String)
    fun showTermsLink(termsLink: String)
    fun showOfflineError(offlineType: ErrorViewType)
    fun isDiagnosticAvailable(): Boolean
}
