/*
 * Translates each protection filter level into the digital-security protection level of the same
 * name, one to one.
 */
package app.torrenix.mapping

import app.data.serialization.BaseMapperDecoder
import domainfilter.ProtectionFilterType
import filterdata.DigitalSecurityProtectionType

class ProtectionFilterTypeMapper : BaseMapperDecoder<ProtectionFilterType, DigitalSecurityProtectionType>() {
    override fun mapValue(input: ProtectionFilterType): DigitalSecurityProtectionType {
        // The when has no else branch, so adding a filter level stops this from compiling until a
        // mapping for it is added.
        return when (input) {
            ProtectionFilterType.HIGH -> DigitalSecurityProtectionType.HIGH
            ProtectionFilterType.MEDIUM -> DigitalSecurityProtectionType.MEDIUM
            ProtectionFilterType.LOW -> DigitalSecurityProtectionType.LOW
        }
    }
}
