/*
 * Lists what the firmware update screen must do; the presenter makes every call.
 */
package updatingfirmware

import com.zenlafen.plume.domain.entity.homefacade.FirmwareInfo
import com.zenlafen.plume.presentation.custom.ExitOnboardingSpinner
import io.reactivex.Observable

/** The firmware update's screen, as its presenter sees it. */
interface UpdatingFirmwareView {
    fun showFirmwareInfo(fwInfo: FirmwareInfo)
    fun navigateToNextStep()
    fun hideLoading()
    fun showLoading()
    fun showError(throwable: Throwable)
    fun setNextButtonEnabled(enabled: Boolean)
    /**
     * Each emission is a tap on next. The presenter subscribes to it again on each start.
     */
    fun nextClicks(): Observable<Any>
    fun showOnboardingState(state: ExitOnboardingSpinner.OnboardingState)
}
