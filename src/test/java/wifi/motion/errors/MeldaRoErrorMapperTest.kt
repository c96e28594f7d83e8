package wifi.motion.errors

import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.domain.meldaro.exception.MeldaRoInitializationDomainException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Motion detection (OT-25): the cloud's 404/429 become the "not yet created" error, with its code. */
class MeldaRoErrorMapperTest {

    private fun toDomain(error: Throwable) = MeldaRoDomainErrorMapper().map(MeldaRoErrorMapper().v(error))

    @Test
    fun notFoundAndTooManyRequestsKeepTheirCode() {
        val notFound = toDomain(ErrorResponseApiException(404, "no motion")) as MeldaRoInitializationDomainException
        assertEquals(404, notFound.code)
        assertEquals(429, (toDomain(ErrorResponseApiException(429, "")) as MeldaRoInitializationDomainException).code)
    }

    @Test
    fun otherErrorsPassUnchanged() {
        val serverError = ErrorResponseApiException(500, "down")
        assertSame(serverError, toDomain(serverError))
    }
}
