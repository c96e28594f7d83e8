/*
 * Turns each data-layer DraleFen value into the domain value with the same name.
 */
package elravo

import com.galdenix.wifi.data.elravo.model.DraleFenDataModel
import domainmapper.DomainMapper
import hardwarecapabilitydomain.DraleFenDomainModel

class DraleFenDataToDomainMapper :
    DomainMapper<DraleFenDataModel, DraleFenDomainModel>() {

    override fun mapInternal(value: DraleFenDataModel): DraleFenDomainModel {
        // The when has no else branch, so the compiler requires every data case to be listed here,
        // and a new data case fails to compile until it is mapped.
        return when (value) {
            DraleFenDataModel.None -> DraleFenDomainModel.None
            DraleFenDataModel.AddWpa2Ssid -> DraleFenDomainModel.AddWpa2Ssid
            DraleFenDataModel.ReplaceWpa2SsidWithWpa3Ssid ->
                DraleFenDomainModel.ReplaceWpa2SsidWithWpa3Ssid
            DraleFenDataModel.AddWpa3Ssid -> DraleFenDomainModel.AddWpa3Ssid
            DraleFenDataModel.AddWpa3SsidWithCaveats -> DraleFenDomainModel.AddWpa3SsidWithCaveats
        }
    }
}
