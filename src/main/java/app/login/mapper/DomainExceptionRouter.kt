/*
 * Routes each domain exception to one of two mappers. Authentication exceptions go to the
 * login-specific PresentationExceptionMapper and all others go to the general
 * DomainToPresentationExceptionMapper; the result is then cast to PresentationException.
 */
package app.login.mapper

import com.galdenix.authentication.domain.model.exception.AuthenticationDomainException
import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.presentation.internal.exception.PresentationException
import exception.DomainToPresentationExceptionMapper
import mapper.InternetServicePresentationMapper

class DomainExceptionRouter(
    private val authenticationDomainToPresentationExceptionMapper: PresentationExceptionMapper,
    private val generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper
) : InternetServicePresentationMapper<DomainException, PresentationException>() {

    override fun map(from: DomainException): PresentationException {
        // The trailing cast applies to both branches, so if either mapper returns something that
        // is not a PresentationException, the cast throws ClassCastException.
        return when (from) {
            is AuthenticationDomainException -> {
                authenticationDomainToPresentationExceptionMapper.map(from)
            }
            else -> {
                generalDomainToPresentationExceptionMapper.toPresentation(from)
            }
        } as PresentationException
    }
}
