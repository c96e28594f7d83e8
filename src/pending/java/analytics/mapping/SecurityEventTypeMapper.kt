/*
 * Translates each app-level SecurityEventType into the SecurityEventTypeData value of the same
 * name, Type1 through Type17, with no merging or reordering of values.
 */
package analytics.mapping

import app.data.serialization.BaseMapperDecoder
import app.model.security.SecurityEventType
import securitydata.SecurityEventTypeData

class SecurityEventTypeMapper: BaseMapperDecoder<SecurityEventType, SecurityEventTypeData>() {

    override fun mapValue(input: SecurityEventType): SecurityEventTypeData {
        // The when lists all seventeen values without an else, so adding a SecurityEventType
        // breaks compilation until a branch is added. A data value left out of this list is never
        // produced by this mapper.
        return when (input) {
            SecurityEventType.Type1 -> SecurityEventTypeData.Type1
            SecurityEventType.Type2 -> SecurityEventTypeData.Type2
            SecurityEventType.Type3 -> SecurityEventTypeData.Type3
            SecurityEventType.Type4 -> SecurityEventTypeData.Type4
            SecurityEventType.Type5 -> SecurityEventTypeData.Type5
            SecurityEventType.Type6 -> SecurityEventTypeData.Type6
            SecurityEventType.Type7 -> SecurityEventTypeData.Type7
            SecurityEventType.Type8 -> SecurityEventTypeData.Type8
            SecurityEventType.Type9 -> SecurityEventTypeData.Type9
            SecurityEventType.Type10 -> SecurityEventTypeData.Type10
            SecurityEventType.Type11 -> SecurityEventTypeData.Type11
            SecurityEventType.Type12 -> SecurityEventTypeData.Type12
            SecurityEventType.Type13 -> SecurityEventTypeData.Type13
            SecurityEventType.Type14 -> SecurityEventTypeData.Type14
            SecurityEventType.Type15 -> SecurityEventTypeData.Type15
            SecurityEventType.Type16 -> SecurityEventTypeData.Type16
            SecurityEventType.Type17 -> SecurityEventTypeData.Type17
        }
    }
}
