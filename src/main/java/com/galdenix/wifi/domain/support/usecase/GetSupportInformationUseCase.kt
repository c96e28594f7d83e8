/*
 * Builds the support screen's data from cloud configuration strings. Six values are read into
 * locals so each one both fills a field and sets its enabled flag, while the display phone number
 * and the promo video link are read inline and have no flag.
 */
package com.galdenix.wifi.domain.support.usecase

import cloudconfig.ConfigurationLinkKeys
import cloudconfiguration.CloudConfigurationValueProvider
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.wifi.domain.support.model.SupportInformationDomainModel
import coroutine.CoroutineContextProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Reads the support information from the cloud configuration: the support links, e-mail and
 * phone numbers and the buy-pod promo video. Each part is enabled when the configuration holds a
 * value for it.
 */
class GetSupportInformationUseCase(
    private val cloudConfiguration: CloudConfigurationValueProvider,
    private val mobileApplicationVersion: String,
    coroutineContextProvider: CoroutineContextProvider
) : BackgroundExecuteUseCase<Unit, SupportInformationDomainModel>(coroutineContextProvider) {

    /**
     * Each call reads the configuration again, since nothing is cached between calls, and the Unit
     * request carries no data.
     */
    override suspend fun executeInBackground(request: Unit, coroutineScope: CoroutineScope): SupportInformationDomainModel {
        val questionsUrl = cloudConfiguration.getString(ConfigurationLinkKeys.FaqLinkKey.instance)
        val email = cloudConfiguration.getString(ConfigurationLinkKeys.ContactUsEmailKey.instance)
        val phoneNumber = cloudConfiguration.getString(ConfigurationLinkKeys.CallUsNumberKey.instance)
        val termsUrl = cloudConfiguration.getString(ConfigurationLinkKeys.TermsLinkKey.instance)
        val trademarksUrl = cloudConfiguration.getString(ConfigurationLinkKeys.TrademarksLinkKey.instance)
        val privacyUrl = cloudConfiguration.getString(ConfigurationLinkKeys.PrivacyLinkKey.instance)
        // A flag is true only for a value with at least one non-whitespace character, so a value
        // of three spaces disables its row while that value is still stored in the URL field. The
        // call row follows phoneNumber alone, so a blank display number does not disable it. The
        // app version comes from the constructor rather than from the configuration.
        return SupportInformationDomainModel(
            isSupportQuestionsEnabled = questionsUrl.isNotBlank(),
            supportQuestionsUrl = questionsUrl,
            isSupportEmailEnabled = email.isNotBlank(),
            supportEmail = email,
            isCallSupportEnabled = phoneNumber.isNotBlank(),
            supportPhoneNumber = phoneNumber,
            supportDisplayPhoneNumber = cloudConfiguration.getString(ConfigurationLinkKeys.CallUsDisplayNumberKey.instance),
            mobileApplicationVersion = mobileApplicationVersion,
            isCompanyTermsEnabled = termsUrl.isNotBlank(),
            companyTermsUrl = termsUrl,
            isCompanyTrademarkEnabled = trademarksUrl.isNotBlank(),
            companyTrademarksUrl = trademarksUrl,
            isCompanyPrivacyEnabled = privacyUrl.isNotBlank(),
            companyPrivacyUrl = privacyUrl,
            buyPodPromoVideoUrl = cloudConfiguration.getString(ConfigurationLinkKeys.BuyPodPromoVideoLinkKey.instance)
        )
    }
}
