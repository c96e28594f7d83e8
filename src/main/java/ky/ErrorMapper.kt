package ky

import com.galdenix.common.domain.base.model.exception.DomainException
import java.io.IOException

/** A failed domain call as a command to the screen: no connection, or a call the cloud refused. */
object ErrorMapper {
    fun map(error: DomainException): BusinessUnitSelectNavigation =
        ErrorCommand(if (generateSequence(error as Throwable) { it.cause }.any { it is IOException }) ErrorKind.ConnectionError else ErrorKind.ApiError)

    /** A call failed for the reason [errorKind]. */
    class ErrorCommand(override val errorKind: ErrorKind) : BusinessUnitSelectNavigation()
}
