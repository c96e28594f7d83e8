/*
 * Maps the two legacy login types one-to-one onto their domain equivalents. The exhaustive `when`
 * means any new legacy value needs a branch here.
 */
package app.mapping2

import domainlogintype.DomainLegacyLoginType
import domainmapper.DomainMapper
import logintype.LegacyLoginType

class LegacyAuthenticationLoginTypeToDomainMapper : DomainMapper<LegacyLoginType, DomainLegacyLoginType>() {

    override fun mapInternal(input: LegacyLoginType): DomainLegacyLoginType = when (input) {
        LegacyLoginType.Primary -> DomainLegacyLoginType.Primary
        LegacyLoginType.Secondary -> DomainLegacyLoginType.Secondary
    }
}
