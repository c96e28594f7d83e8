/*
 * Copies an API event-count item field for field into a SecurityEventCount, keeping its type and
 * count as given with no filtering or defaulting.
 */
package analytics.mapping

import app.data.serialization.BaseMapperDecoder
import securityapi.SecurityEventCountApiModel.SecurityEventCountApiItem
import securitydata.SecurityEventCount

class EventCountMapper: BaseMapperDecoder<SecurityEventCountApiItem, SecurityEventCount>() {

    override fun mapValue(input: SecurityEventCountApiItem): SecurityEventCount {
        return SecurityEventCount(
            type = input.type,
            count = input.count
        )
    }
}
