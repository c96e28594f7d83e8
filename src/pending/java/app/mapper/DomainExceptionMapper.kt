/*
 * Converts any Throwable from lower layers into a DomainException by testing its runtime type in
 * order, so the first matching branch wins. IO failures, missing nodes and error HTTP responses
 * get specific domain types, and anything unrecognized is wrapped as UnknownDomainException.
 */
package app.mapper

import com.galdenix.common.domain.base.model.exception.DomainException
import com.galdenix.common.domain.base.model.exception.UnknownDomainException
import com.galdenix.common.domain.exception.ErrorResponseDomainException
import com.galdenix.common.domain.exception.ForbiddenAccessDomainException
import com.galdenix.common.domain.exception.NoInternetConnectionDomainException
import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.node.NodeNotFoundDataException
import com.galdenix.wifi.domain.node.exception.NodeNotFoundDomainException
import domainmapper.DomainMapper
import java.io.IOException
import java.net.HttpURLConnection

class DomainExceptionMapper :
    DomainMapper<Throwable, DomainException>() {

    override fun mapInternal(input: Throwable): DomainException {
        return when {
            // An already-mapped NoInternetConnectionDomainException is not passed through but
            // wrapped again in a new instance.
            input is IOException || input is NoInternetConnectionDomainException -> NoInternetConnectionDomainException(
                input
            )

            input is NodeNotFoundDataException -> NodeNotFoundDomainException(input)
            // Status codes 404 and 425 are both treated as a missing node, with the API error
            // first wrapped in the data-layer not-found exception; any other code is kept in
            // ErrorResponseDomainException.
            input is ErrorResponseApiException -> if (input.code ==
                HttpURLConnection.HTTP_NOT_FOUND
                || input.code == 425
            ) NodeNotFoundDomainException(NodeNotFoundDataException(input)) else
                ErrorResponseDomainException(input, input.code)
            // Forbidden access is returned as the same instance, unchanged.
            input is ForbiddenAccessDomainException -> input
            else -> UnknownDomainException(input)
        }
    }
}
