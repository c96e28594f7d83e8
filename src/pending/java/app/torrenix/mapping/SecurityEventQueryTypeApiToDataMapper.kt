/*
 * Converts the API query type of a security event into the domain enum, one to one.
 */
package app.torrenix.mapping

import android.support.v4.media.ApiToDataMapper
import com.galdenix.torrenix.data.datasource.remote.model.SecurityEventApiModel.SecurityEventQueryTypeApi
import com.galdenix.torrenix.domain.model.SecurityEventQueryType

class SecurityEventQueryTypeApiToDataMapper : ApiToDataMapper<SecurityEventQueryTypeApi, SecurityEventQueryType>() {

    /**
     * UNKNOWN passes through as UNKNOWN. Because there is no else branch, any new API value must
     * be added here before this compiles.
     */
    override fun mapInternal(input: SecurityEventQueryTypeApi): SecurityEventQueryType = when (input) {
        SecurityEventQueryTypeApi.DNS -> SecurityEventQueryType.DNS
        SecurityEventQueryTypeApi.SNI -> SecurityEventQueryType.SNI
        SecurityEventQueryTypeApi.UNKNOWN -> SecurityEventQueryType.UNKNOWN
    }
}
