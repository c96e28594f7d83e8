/*
 * Translates authentication domain exceptions into the matching authentication presentation
 * exceptions, one subtype to one subtype, and hands everything else to the general
 * domain-to-presentation mapper. DomainExceptionRouter sends only AuthenticationDomainException
 * instances here, but the fallback also covers authentication subtypes that are not listed.
 */
package app.login.mapper

import com.galdenix.authentication.domain.model.exception.AuthenticationDomainException
import com.galdenix.authentication.presentation.signin.model.exception.AuthenticationPresentationException
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.presentation.internal.exception.PresentationException
import exception.DomainToPresentationExceptionMapper
import mapper.InternetServicePresentationMapper

class PresentationExceptionMapper(
    private val generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper
) : InternetServicePresentationMapper<DomainException, PresentationException>() {

    /**
     * Most branches return an object with no data. Only the no-internet-accounts case builds a new
     * instance, carrying the domain exception's description across. The fallback's result is cast,
     * so a non-PresentationException returned by the general mapper throws ClassCastException.
     */
    override fun map(from: DomainException): PresentationException =
        when (from) {
            is AuthenticationDomainException.AccountNotFoundDomainException ->
                AuthenticationPresentationException.AccountNotFoundPresentationException
            is AuthenticationDomainException.DisabledAccountDomainException ->
                AuthenticationPresentationException.DisabledAccountPresentationException
            is AuthenticationDomainException.LockedAccountDomainException ->
                AuthenticationPresentationException.LockedAccountPresentationException
            is AuthenticationDomainException.NoInternetAccountsDomainException ->
                AuthenticationPresentationException.NoInternetAccountsPresentationException(from.description)
            is AuthenticationDomainException.UnauthorizedAccountDomainException ->
                AuthenticationPresentationException.UnauthorizedAccountPresentationException
            is AuthenticationDomainException.WrongCredentialsDomainException ->
                AuthenticationPresentationException.WrongCredentialsPresentationException
            is AuthenticationDomainException.AutoSignInForbiddenDomainException ->
                AuthenticationPresentationException.AutoSignInForbiddenPresentationException
            else ->
                generalDomainToPresentationExceptionMapper
                    .toPresentation(from) as PresentationException
        }
}
