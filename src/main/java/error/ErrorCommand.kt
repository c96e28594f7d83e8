/*
 * Carries a failure to the screen as a dialog command.
 */
package error

import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import presentation.DialogCommand

/** A failure for the screen to show. */
class ErrorCommand(val throwable: Throwable) : DialogCommand() {
    /**
     * A throwable that is not a DomainException is wrapped anew on each read.
     */
    val domainException: DomainException
        get() = throwable as? DomainException ?: UnknownDomainException(throwable)
}
