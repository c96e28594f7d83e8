/*
 * Defines a sealed family of errors for a user who authenticated through a partner identity
 * provider but whose request then failed in the cloud.
 */
package com.galdenix.authentication.domain.model.exception

import com.galdenix.common.domain.base.model.exception.DomainException

/**
 * Both subclasses share one fixed message, so only the subclass type tells an account-not-found
 * case from a sign-in error.
 */
sealed class SsoPartnerAuthenticatedPlumeCloudErrorDomainException :
  DomainException("User has been authenticated through partner's IDP but Plume cloud threw an error") {
  class SsoAccountNotFound : SsoPartnerAuthenticatedPlumeCloudErrorDomainException()
  class SsoSignInError : SsoPartnerAuthenticatedPlumeCloudErrorDomainException()
}
