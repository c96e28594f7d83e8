/*
 * Maps each SecurityEventTypeData constant to the SecurityEventType constant of the same name, one
 * branch per constant.
 */
package analytics.mapping

import app.model.security.SecurityEventType
import domainmapper.DomainMapper
import securitydata.SecurityEventTypeData

class SecurityEventTypeToDomainMapper : DomainMapper<Any, SecurityEventType>() {

    /**
     * The input must be a SecurityEventTypeData or the cast throws ClassCastException. The when is
     * used as an expression with no else branch, so it compiles only while it covers every
     * SecurityEventTypeData case; adding a constant there needs a matching branch here, and a
     * constant added to SecurityEventType alone is simply never produced.
     */
    public override fun mapInternal(input: Any): SecurityEventType =
        when (input as SecurityEventTypeData) {
            SecurityEventTypeData.TypeN -> SecurityEventType.TypeN
            SecurityEventTypeData.TypeC -> SecurityEventType.TypeC
            SecurityEventTypeData.TypeO -> SecurityEventType.TypeO
            SecurityEventTypeData.TypeL -> SecurityEventType.TypeL
            SecurityEventTypeData.TypeK -> SecurityEventType.TypeK
            SecurityEventTypeData.TypeB -> SecurityEventType.TypeB
            SecurityEventTypeData.TypeQ -> SecurityEventType.TypeQ
            SecurityEventTypeData.TypeA -> SecurityEventType.TypeA
            SecurityEventTypeData.TypeF -> SecurityEventType.TypeF
            SecurityEventTypeData.TypeM -> SecurityEventType.TypeM
            SecurityEventTypeData.TypeD -> SecurityEventType.TypeD
            SecurityEventTypeData.TypeE -> SecurityEventType.TypeE
            SecurityEventTypeData.TypeG -> SecurityEventType.TypeG
            SecurityEventTypeData.TypeJ -> SecurityEventType.TypeJ
            SecurityEventTypeData.TypeH -> SecurityEventType.TypeH
            SecurityEventTypeData.TypeI -> SecurityEventType.TypeI
            SecurityEventTypeData.TypeP -> SecurityEventType.TypeP
        }
}
