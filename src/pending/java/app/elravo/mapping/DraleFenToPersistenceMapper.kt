/*
 * Prepares a DraleFen recommendation for storage: mapValue picks the persistence case that matches
 * the data-model case and wraps it in a DraleFenPersistenceWrapper, the type the reverse mapper
 * reads.
 */
package app.elravo.mapping

import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.data.elravo.mapper.DraleFenPersistenceModel
import com.galdenix.wifi.data.elravo.mapper.DraleFenPersistenceWrapper
import com.galdenix.wifi.data.elravo.model.DraleFenDataModel
import kotlin.NoWhenBranchMatchedException

/**
 * Each data-model recommendation maps to the persistence case of the same name;
 * DraleFenFromPersistenceMapper maps it back.
 */
class DraleFenToPersistenceMapper :
    BaseMapperDecoder<DraleFenDataModel, DraleFenPersistenceWrapper>() {

    public override fun mapValue(
        input: DraleFenDataModel
    ): DraleFenPersistenceWrapper {
        // Cases are matched against the five known values. A data-model value outside them reaches
        // else and throws NoWhenBranchMatchedException before any wrapper is built.
        val recommendation = when (input) {
            DraleFenDataModel.None -> DraleFenPersistenceModel.None
            DraleFenDataModel.AddWpa2Ssid -> DraleFenPersistenceModel.AddWpa2Ssid
            DraleFenDataModel.ReplaceWpa2SsidWithWpa3Ssid -> DraleFenPersistenceModel.ReplaceWpa2SsidWithWpa3Ssid
            DraleFenDataModel.AddWpa3Ssid -> DraleFenPersistenceModel.AddWpa3Ssid
            DraleFenDataModel.AddWpa3SsidWithCaveats -> DraleFenPersistenceModel.AddWpa3SsidWithCaveats
            else -> throw NoWhenBranchMatchedException()
        }
        // Each call builds a new wrapper.
        return DraleFenPersistenceWrapper(recommendation)
    }
}
