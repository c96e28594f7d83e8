/*
 * Checks how ClaimLimitStatusMapper picks an onboarding status from its flag, two counts and the
 * current data status.
 */
package app.location.mapping2

import com.galdenix.common.data.location.model.SummaryApiModel
import com.galdenix.wifi.data.location.OnboardingStatusDataModel
import com.galdenix.wifi.domain.onboarding.model.OnBoardingStatus
import org.junit.Assert.assertEquals
import org.junit.Test

class ClaimLimitStatusMapperTest {

    private val mapper = ClaimLimitStatusMapper()

    @Test
    fun reachingTheClaimLimitCountsAsPodsAdded() {
        // The data status mapped from FIRMWARE_UPGRADE serves below as the not-yet-complete
        // status.
        val unknown = OnboardingStatusApiToDataMapper().toData(SummaryApiModel.OnBoardingStatus.FIRMWARE_UPGRADE)

        // With the flag true, a fourth value of 3 matching the 3 gives PodsAdded and 2 gives
        // Unknown; with the flag false, even 5 against 3 gives Unknown.
        assertEquals(OnBoardingStatus.PodsAdded, mapper.map(ClaimLimitStatusMapper.MapperInput(true, 3, unknown, 3)))
        assertEquals(OnBoardingStatus.Unknown, mapper.map(ClaimLimitStatusMapper.MapperInput(true, 3, unknown, 2)))
        assertEquals(OnBoardingStatus.Unknown, mapper.map(ClaimLimitStatusMapper.MapperInput(false, 3, unknown, 5)))
    }

    @Test
    fun aCompletedOnboardingStaysComplete() {
        // OnBoardingComplete passes through unchanged, here with values 1 and 0.
        val input = ClaimLimitStatusMapper.MapperInput(true, 1, OnboardingStatusDataModel.OnBoardingComplete, 0)
        assertEquals(OnBoardingStatus.OnBoardingComplete, mapper.map(input))
    }
}
