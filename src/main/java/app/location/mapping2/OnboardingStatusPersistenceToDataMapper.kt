/*
 * Restores the data-layer onboarding status from its stored form, as the inverse of
 * OnboardingStatusDataToPersistenceMapper.
 */
package app.location.mapping2

import com.galdenix.wifi.data.location.OnboardingStatusDataModel
import com.galdenix.wifi.data.location.model.persistence.OnboardingStatusPersistenceModel
import databasemapper.DatabaseMapper

class OnboardingStatusPersistenceToDataMapper :
    DatabaseMapper<OnboardingStatusPersistenceModel, OnboardingStatusDataModel>() {
    override fun mapFrom(input: OnboardingStatusPersistenceModel): OnboardingStatusDataModel {
        // A stored Unknown comes back as Unknown; ClaimLimitStatusMapper is where a data Unknown
        // can become PodsAdded. Any other stored value throws NoWhenBranchMatchedException.
        return when (input) {
            OnboardingStatusPersistenceModel.OnBoardingComplete -> OnboardingStatusDataModel.OnBoardingComplete
            OnboardingStatusPersistenceModel.PodsAdded -> OnboardingStatusDataModel.PodsAdded
            OnboardingStatusPersistenceModel.Unknown -> OnboardingStatusDataModel.Unknown
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
