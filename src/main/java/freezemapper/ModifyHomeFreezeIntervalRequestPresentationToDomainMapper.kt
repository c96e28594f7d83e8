package freezemapper

import freeze.LocationFreezeRepository
import freezeinterval.FreezeInterval

/** A plus or minus tap as the minutes the freeze's duration changes by. */
class ModifyHomeFreezeIntervalRequestPresentationToDomainMapper {
    fun map(interval: FreezeInterval): Int = when (interval) {
        FreezeInterval.INCREMENT -> LocationFreezeRepository.STEP_MINUTES
        FreezeInterval.DECREMENT -> -LocationFreezeRepository.STEP_MINUTES
    }
}
