/*
 * For each secure network access id input, builds a NetworkAccessIdSelection holding the Secure
 * data model, does not keep it, and then throws a NullPointerException.
 */
package app.networkaccess.mapping

import accessdomain.SecureNetworkAccessIdDomain
import app.data.serialization.BaseMapperDecoder
import com.galdenix.common.data.networkaccess.model.NetworkAccessIdDataModel
import networkselection.NetworkAccessIdSelection

class SecureNetworkAccessIdMapper: BaseMapperDecoder<SecureNetworkAccessIdDomain, Any>() {
    override fun mapValue(input: SecureNetworkAccessIdDomain): Any {
        NetworkAccessIdSelection(NetworkAccessIdDataModel.Secure)
        // No result is ever produced for this input
        throw NullPointerException()
    }
}
