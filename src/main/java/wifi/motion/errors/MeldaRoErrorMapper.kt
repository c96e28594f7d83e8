package wifi.motion.errors

import android.support.v4.media.ApiToDataMapper

import com.galdenix.source.network.configuration.exception.ErrorResponseApiException
import com.galdenix.wifi.data.meldaro.exception.MeldaRoInitializationDataException

import java.net.HttpURLConnection

class MeldaRoErrorMapper : ApiToDataMapper<Throwable, Throwable>() {
    /**
     * Only 404 and 429 API errors become MeldaRoInitializationDataException, keeping the same
     * code. Every other throwable is returned unchanged.
     */
    override fun mapInternal(input: Throwable): Throwable {
        if (input is ErrorResponseApiException) {
            return when (input.code) {
                HttpURLConnection.HTTP_NOT_FOUND,
                // 429: too many requests
                429 -> MeldaRoInitializationDataException(
                    input.code
                )
                else -> input
            }
        }

        return input
    }
}
