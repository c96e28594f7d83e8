package exception

import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.common.presentation.internal.exception.model.NoInternetPresentationException
import com.galdenix.common.presentation.internal.exception.model.PresentationException
import com.galdenix.common.presentation.internal.exception.model.UnknownPresentationException

/**
 * The general mapping of domain failures to what a screen shows: a lost connection is shown as
 * such, every other failure as an unknown error. Feature mappers hand it what they do not know.
 */
open class DomainToPresentationExceptionMapper {

    open fun map(input: DomainException): PresentationException =
        when (input) {
            is NoInternetConnectionDomainException -> NoInternetPresentationException(throwable = input)
            else -> UnknownPresentationException(throwable = input)
        }

    fun toPresentation(input: DomainException): PresentationException = map(input)

    fun toPresentationException(input: DomainException): PresentationException = map(input)
}
