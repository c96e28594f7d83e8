package membershiprenewal

import partner.PartnerPrefs
import screenflow.BusinessUnitSelectNavigation
import screenflow.MembershipBase
import v00.AppNavigation
import viewmodel.BaseViewModel

/**
 * The membership renewal screen: subscribing hands the renewal to the store ([renew], the main
 * screen's subscription check, which starts the store's purchase when no bought membership waits);
 * the terms and the privacy policy open the partner's pages in the app's web screen.
 */
class MembershipRenewalViewModel(
    private val partnerPrefs: PartnerPrefs,
    private val renew: () -> Unit,
) : BaseViewModel<MembershipBase, BusinessUnitSelectNavigation>() {

    override fun createInitialState() = MembershipBase

    fun subscribe() = renew()

    fun goBack() = navigateBack()

    fun showTerms() = showPage(partnerPrefs.getTermsUrl())

    fun showPrivacyPolicy() = showPage(partnerPrefs.getPrivacyPolicyUrl())

    /** A partner without the page set has nothing to show. */
    private fun showPage(url: String) {
        if (url.isNotEmpty()) navigate(AppNavigation.toWebView(url))
    }
}
