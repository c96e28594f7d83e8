/*
 * Converts the data-layer onboarding status to its stored form, keeping each of the three values
 * by name.
 */
package app.location.mapping2

import app.data.serialization.BaseMapperDecoder
import com.galdenix.wifi.data.location.OnboardingStatusDataModel
import com.galdenix.wifi.data.location.model.persistence.OnboardingStatusPersistenceModel

class OnboardingStatusDataToPersistenceMapper :
    BaseMapperDecoder<OnboardingStatusDataModel, OnboardingStatusPersistenceModel>() {
    override fun mapValue(input: OnboardingStatusDataModel): OnboardingStatusPersistenceModel {
        // Because each name is kept, OnboardingStatusPersistenceToDataMapper restores the same
        // data value; a value outside the three throws NoWhenBranchMatchedException.
        return when (input) {
            OnboardingStatusDataModel.OnBoardingComplete -> OnboardingStatusPersistenceModel.OnBoardingComplete
            OnboardingStatusDataModel.PodsAdded -> OnboardingStatusPersistenceModel.PodsAdded
            OnboardingStatusDataModel.Unknown -> OnboardingStatusPersistenceModel.Unknown
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
