/*
 * Translates the data-layer not-implemented error into its domain counterpart. Every other
 * throwable is returned as the same instance.
 */
package wifi.mapper

import com.galdenix.wifi.data.wifinetwork.exception.NotImplementedDataException
import com.galdenix.wifi.domain.setupnetwork.exception.NotImplementedDomainException
import domainmapper.DomainMapper
import java.util.concurrent.CancellationException

class NotImplementedErrorMapper : DomainMapper<Throwable, Throwable>() {

    public override fun mapInternal(input: Throwable): Throwable {
        return when (input) {
            is NotImplementedDataException -> NotImplementedDomainException()
            is CancellationException -> input
            else -> input
        }
    }
}
