/*
 * Collapses the API onboarding status into the three data-layer statuses by enum position.
 */
package app.location.mapping2

import android.support.v4.media.ApiToDataMapper
import com.galdenix.wifi.data.location.OnboardingStatusDataModel
import com.galdenix.common.data.location.model.SummaryApiModel

class OnboardingStatusApiToDataMapper : ApiToDataMapper<SummaryApiModel.OnBoardingStatus, OnboardingStatusDataModel>() {
    override fun mapInternal(input: SummaryApiModel.OnBoardingStatus): OnboardingStatusDataModel {
        val ordinal: Int = input.ordinal
        // This relies on the declaration order of SummaryApiModel.OnBoardingStatus. Ordinal 0 is
        // complete, 2 is pods added, and 1, 3 and 4 all become Unknown; ordinal 5 or higher
        // throws.
        return when (ordinal) {
            0 -> OnboardingStatusDataModel.OnBoardingComplete
            1, 3, 4 -> OnboardingStatusDataModel.Unknown
            2 -> OnboardingStatusDataModel.PodsAdded
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
