/*
 * Classifies an incoming deep link string by comparing its prefix against the links supplied by
 * DeepLinkProvider. It returns SignUpComplete, Login or Unknown.
 */
package app.profile.mapper

import deeplink.DeepLinkConfigurationAccessor
import deeplinkconfig.DeepLinkProvider
import domainmapper.DomainMapper
import navigation.DeepLinkDestination

public class DeepLinkToDestinationMapper : DomainMapper<Any?, Any?>() {
    private val deepLinkConfigurationAccessor: DeepLinkConfigurationAccessor = DeepLinkProvider

    public override fun mapInternal(input: Any?): Any? {
        val deepLink = input as String
        // Both sign-up prefixes are checked before the login ones, so a link that matches both
        // kinds maps to SignUpComplete. A link that matches none of the four prefixes maps to
        // Unknown.
        return if (deepLink.startsWith(deepLinkConfigurationAccessor.signUpCompleteDeepLink())
                || deepLink.startsWith(deepLinkConfigurationAccessor
                .signUpCompleteApplicationDeepLink())) DeepLinkDestination.SignUpComplete else if
                (deepLink.startsWith(deepLinkConfigurationAccessor.loginDeepLink())
                || deepLink.startsWith(deepLinkConfigurationAccessor.loginApplicationDeepLink())) DeepLinkDestination.Login else DeepLinkDestination.Unknown
    }
}
