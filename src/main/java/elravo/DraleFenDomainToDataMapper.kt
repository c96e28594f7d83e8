/*
 * Converts a domain DraleFen value to the data-layer value of the same name.
 */
package elravo

import com.galdenix.wifi.data.elravo.model.DraleFenDataModel
import app.data.serialization.BaseMapperDecoder
import hardwarecapabilitydomain.DraleFenDomainModel

class DraleFenDomainToDataMapper :
    BaseMapperDecoder<DraleFenDomainModel, DraleFenDataModel>() {

    override fun mapValue(value: DraleFenDomainModel): DraleFenDataModel {
        // Unlike the data-to-domain direction, an else branch catches any other domain value and
        // throws IllegalArgumentException naming it, so a new domain case still compiles but fails
        // when it is mapped.
        return when (value) {
            DraleFenDomainModel.None -> DraleFenDataModel.None
            DraleFenDomainModel.AddWpa2Ssid -> DraleFenDataModel.AddWpa2Ssid
            DraleFenDomainModel.ReplaceWpa2SsidWithWpa3Ssid ->
                DraleFenDataModel.ReplaceWpa2SsidWithWpa3Ssid
            DraleFenDomainModel.AddWpa3Ssid -> DraleFenDataModel.AddWpa3Ssid
            DraleFenDomainModel.AddWpa3SsidWithCaveats -> DraleFenDataModel.AddWpa3SsidWithCaveats
            else -> throw IllegalArgumentException("Wrong input : $value")
        }
    }
}
