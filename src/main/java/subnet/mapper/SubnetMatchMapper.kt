/*
 * Decides whether a flex subnet differs from the provided IPv4 address, giving Changed or
 * Unchanged.
 */
package subnet.mapper

import domainmapper.DomainMapper
import subnetmatch.SubnetMatchResult

class SubnetMatchMapper : DomainMapper<SubnetMatchMapper.MapperInput, SubnetMatchResult>() {

    override fun mapInternal(input: MapperInput): SubnetMatchResult = with(input) {
        if (flexSubnet.trim() != providedIpAddressV4.trim() && flexSubnet.isNotEmpty()) {
            SubnetMatchResult.Changed
        } else {
            SubnetMatchResult.Unchanged
        }
    }

    data class MapperInput(
        val providedIpAddressV4: String,
        val flexSubnet: String
    )
}
