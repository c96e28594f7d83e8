/*
 * Maps a Boolean to a modify-pet-mode request model: true selects the ON mode constant and false
 * selects OFF.
 */
package app.mappers;

import com.galdenix.common.data.meldaro.model.MeldaRoPetModeApiModel;
import com.galdenix.common.data.meldaro.model.ModifyPetModeStateApiModel;

public final class PetModeBooleanMapper extends io.reactivex.DataToApiMapper {
    @Override // io.reactivex.DataToApiMapper
    public final Object mapInternal(Object value) {
        // Unboxing throws on null input, and a non-Boolean input throws ClassCastException.
        MeldaRoPetModeApiModel model = ((Boolean) value).booleanValue() ? MeldaRoPetModeApiModel.ON : MeldaRoPetModeApiModel.OFF;
        return new ModifyPetModeStateApiModel(model);
    }
}
