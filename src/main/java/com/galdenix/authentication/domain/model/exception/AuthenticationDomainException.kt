/*
 * Groups the authentication failures under one abstract base that keeps the text passed to it as a
 * public description and forwards the same text to DomainException. Callers can catch the base
 * type for any of these failures, or match a nested subclass to pick a specific case. Every nested
 * subclass adds no state or behaviour of its own.
 */
package com.galdenix.authentication.domain.model.exception

import com.galdenix.common.domain.base.model.exception.DomainException

abstract class AuthenticationDomainException(val description: String) :
  DomainException(description) {

  class WrongCredentialsDomainException(description: String) :
    AuthenticationDomainException(description)

  class AccountNotFoundDomainException(description: String) :
    AuthenticationDomainException(description)

  class UnauthorizedAccountDomainException(description: String) :
    AuthenticationDomainException(description)

  class LockedAccountDomainException(description: String) :
    AuthenticationDomainException(description)

  class DisabledAccountDomainException(description: String) :
    AuthenticationDomainException(description)

  /**
   * Unlike its siblings, this subclass takes a support link argument and passes that link up as
   * the description.
   */
  class NoInternetAccountsDomainException(supportUrlLink: String) :
    AuthenticationDomainException(supportUrlLink)

  class AutoSignInForbiddenDomainException(description: String) :
    AuthenticationDomainException(description)
}
