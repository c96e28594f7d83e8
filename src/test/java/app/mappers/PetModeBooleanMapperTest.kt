/*
 * Checks that PetModeBooleanMapper wraps true as ON and false as OFF, each inside a
 * ModifyPetModeStateApiModel request.
 */
package app.mappers

import com.galdenix.common.data.meldaro.model.MeldaRoPetModeApiModel
import com.galdenix.common.data.meldaro.model.ModifyPetModeStateApiModel
import org.junit.Assert.assertEquals
import org.junit.Test

class PetModeBooleanMapperTest {

    @Test
    fun petModeOnSendsOnAndOffSendsOff() {
        val mapper = PetModeBooleanMapper()

        assertEquals(ModifyPetModeStateApiModel(MeldaRoPetModeApiModel.ON), mapper.map(true))
        assertEquals(ModifyPetModeStateApiModel(MeldaRoPetModeApiModel.OFF), mapper.map(false))
    }
}
