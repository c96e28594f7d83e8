/*
 * Stores the ValvaDor first-time-experience flag as a boolean under a fixed persistence key
 * through the primitive accessor; this class has no method that reads it back.
 */
package com.galdenix.wifi.data.valvador.datasource.local.config

import persistence.PersistenceKey
import persistence.PrimitivePersistenceDataAccessor

class ConfigLocalInMemoryDataSource(private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor) {

    fun setValvaDorFirstTimeExperience(isValvaDorFirstTimeExperience: Boolean) {
        primitivePersistenceDataAccessor.putBoolean(PersistenceKey.ValvaDor.FIRST_TIME_EXPERIENCE, isValvaDorFirstTimeExperience)
    }

}
