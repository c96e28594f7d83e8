/*
 * Converts domain exceptions into presentation exceptions, handling the no-person-assigned case
 * itself and passing everything else to an injected general mapper.
 */
package jalrolio.protection

import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.presentation.internal.exception.PresentationException
import com.galdenix.outsidehomeprotection.domain.NoPersonAssignedDomainException
import com.galdenix.outsidehomeprotection.presentation.statecard.NoPersonAssignedPresentationException
import exceptionmapper.DomainToPresentationExceptionMapper
import mapper.InternetServicePresentationMapper

class DomainExceptionToPresentationExceptionMapper(
    private val generalDomainToPresentationExceptionMapper: DomainToPresentationExceptionMapper,
) : InternetServicePresentationMapper<DomainException, PresentationException>() {

    override fun map(input: DomainException): PresentationException {
        // The specific type is checked first so it keeps its outsideProtectionStatus. Any other
        // DomainException, including other subtypes, falls through to the general mapper's
        // toPresentation.
        return when (input) {
            is NoPersonAssignedDomainException -> NoPersonAssignedPresentationException(input.outsideProtectionStatus)
            else -> generalDomainToPresentationExceptionMapper.toPresentation(input)
        }
    }
}
