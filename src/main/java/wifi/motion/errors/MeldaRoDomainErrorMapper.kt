/*
 * Turns a data-layer MeldaRo initialization error with code 404 or 429 into the domain
 * initialization exception with the same code. A data error with any other code passes through
 * unchanged.
 */
package wifi.motion.errors

import domainmapper.DomainMapper

import com.galdenix.wifi.data.meldaro.exception.MeldaRoInitializationDataException
import com.galdenix.wifi.domain.meldaro.exception.MeldaRoInitializationDomainException

import java.net.HttpURLConnection

class MeldaRoDomainErrorMapper : DomainMapper<Throwable, Throwable>() {
    override fun mapInternal(input: Throwable): Throwable {
        if (input is MeldaRoInitializationDataException) {
            return when (input.code) {
                HttpURLConnection.HTTP_NOT_FOUND,
                // 429: too many requests
                429 -> MeldaRoInitializationDomainException(
                    code = input.code
                )
                else -> input
            }
        }

        // Any other throwable is returned as the same instance.
        return input
    }
}
