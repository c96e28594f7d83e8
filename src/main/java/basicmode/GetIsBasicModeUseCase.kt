package basicmode

import com.galdenix.wifi.domain.location.model.ServiceLevelStatus
import executor.SingleUseCase
import io.reactivex.Maybe
import subscription.CheckLocationServiceLevelUseCase

/** Whether the location runs in basic mode, that is with the basic service level. */
class GetIsBasicModeUseCase(
    private val checkLocationServiceLevelUseCase: CheckLocationServiceLevelUseCase,
) : SingleUseCase<Boolean> {

    override fun execute(): Maybe<Boolean> =
        checkLocationServiceLevelUseCase.execute().map { it == ServiceLevelStatus.BASIC }
}
