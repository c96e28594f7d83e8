/*
 * Holds support and legal settings as one immutable value, where each contact channel or company
 * link pairs an enabled flag with its URL, email or phone string.
 */
package com.galdenix.wifi.domain.support.model

/**
 * As a data class, instances with equal fields are equal, and copy() changes single settings; the
 * version and promo video strings carry no flag.
 */
data class SupportInformationDomainModel(
    val isSupportQuestionsEnabled: Boolean,
    val supportQuestionsUrl: String,
    val isSupportEmailEnabled: Boolean,
    val supportEmail: String,
    val isCallSupportEnabled: Boolean,
    val supportPhoneNumber: String,
    val supportDisplayPhoneNumber: String,
    val mobileApplicationVersion: String,
    val isCompanyTermsEnabled: Boolean,
    val companyTermsUrl: String,
    val isCompanyTrademarkEnabled: Boolean,
    val companyTrademarksUrl: String,
    val isCompanyPrivacyEnabled: Boolean,
    val companyPrivacyUrl: String,
    val buyPodPromoVideoUrl: String
)
