/*
 * Turns an HTTP 501 server response error into NotImplementedDataException. Every other throwable
 * is returned unchanged.
 */
package wifi.mapper

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.wifinetwork.exception.NotImplementedDataException
import io.ktor.client.plugins.ServerResponseException

class ServerErrorMapper : ApiToDataMapper<Throwable, Throwable>() {
    override fun mapInternal(input: Throwable): Throwable {
        // Other server statuses, such as 500, fail this check and pass through as they are.
        return if (input is ServerResponseException && input.response.status.value == 501) {
            NotImplementedDataException()
        } else {
            input
        }
    }
}
