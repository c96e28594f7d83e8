/*
 * Checks that Wi-Fi motion errors from the cloud keep their HTTP code when mapped to the domain.
 */
package wifi.motion.errors

import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.domain.meldaro.exception.MeldaRoInitializationDomainException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** Wi-Fi motion errors: a 404 or 429 from the cloud becomes "not created yet" with its code; others pass. */
class MeldaRoErrorMappersTest {
    @Test
    fun notFoundAndTooManyRequestsBecomeNotCreatedYetWithTheirCode() {
        // The error passes through the data-level mapper first and then the domain mapper, the
        // same order the app uses.
        val toDomain = { error: Throwable -> MeldaRoDomainErrorMapper().map(MeldaRoErrorMapper().toData(error)) }
        assertEquals(429, (toDomain(apiError(429)) as MeldaRoInitializationDomainException).code)
        assertEquals(404, (toDomain(apiError(404)) as MeldaRoInitializationDomainException).code)
        val other = apiError(500)
        // assertSame requires a 500 to come back as the same exception instance.
        assertSame(other, toDomain(other))
    }
}

/**
 * Builds a cloud error response with the given HTTP status code.
 */
private fun apiError(code: Int) = ErrorResponseApiException(code, "motion")
