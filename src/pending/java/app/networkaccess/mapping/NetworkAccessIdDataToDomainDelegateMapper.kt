/*
 * Converts a data-layer network access delegate into its domain form: the id, primary and enabled
 * flags and device ids are copied, and the model goes through NetworkAccessIdModelToDomainMapper,
 * so a Secure model becomes Primary.
 */
package app.networkaccess.mapping

import accessdomain.NetworkAccessIdDomainDelegate
import app.networkaccess.data.NetworkAccessIdModelToDomainMapper
import domainmapper.DomainMapper
import networkdata.NetworkAccessIdDataDelegateInput

class NetworkAccessIdDataToDomainDelegateMapper(
    private val networkAccessIdDataToDomainMapper: NetworkAccessIdModelToDomainMapper
) : DomainMapper<NetworkAccessIdDataDelegateInput, NetworkAccessIdDomainDelegate>() {
    override fun mapInternal(input: NetworkAccessIdDataDelegateInput): NetworkAccessIdDomainDelegate {
        return NetworkAccessIdDomainDelegate(
            id = input.id,
            isPrimary = input.isPrimary,
            isEnabled = input.isEnabled,
            model = networkAccessIdDataToDomainMapper.map(input.model),
            devicesIds = input.devicesIds
        )
    }
}
