/*
 * Turns a stored DraleFen recommendation back into its data-model form by unwrapping the wrapper's
 * persistenceModel and matching it case by case to the data-model value of the same name.
 */
package app.elravo.mapping

import app.data.mapping.BaseMapper
import com.galdenix.wifi.data.elravo.mapper.DraleFenPersistenceModel
import com.galdenix.wifi.data.elravo.mapper.DraleFenPersistenceWrapper
import com.galdenix.wifi.data.elravo.model.DraleFenDataModel
import kotlin.NoWhenBranchMatchedException

/**
 * This is the inverse of DraleFenToPersistenceMapper, so mapping a value through both
 * returns the same case.
 */
class DraleFenFromPersistenceMapper :
    BaseMapper<DraleFenPersistenceWrapper, DraleFenDataModel>() {

    public override fun map(input: DraleFenPersistenceWrapper): DraleFenDataModel {
        // Only the five listed cases are matched. Any other persistenceModel value falls to the
        // else branch and throws NoWhenBranchMatchedException rather than returning a default.
        return when (input.persistenceModel) {
            DraleFenPersistenceModel.None -> DraleFenDataModel.None
            DraleFenPersistenceModel.AddWpa2Ssid -> DraleFenDataModel.AddWpa2Ssid
            DraleFenPersistenceModel.ReplaceWpa2SsidWithWpa3Ssid -> DraleFenDataModel.ReplaceWpa2SsidWithWpa3Ssid
            DraleFenPersistenceModel.AddWpa3Ssid -> DraleFenDataModel.AddWpa3Ssid
            DraleFenPersistenceModel.AddWpa3SsidWithCaveats -> DraleFenDataModel.AddWpa3SsidWithCaveats
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
