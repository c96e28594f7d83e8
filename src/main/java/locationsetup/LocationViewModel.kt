/*
 * Drives the location screen only through its LocationNavigation. Each cloud call runs on the io
 * scheduler, reports back on the main scheduler, and is held in one CompositeDisposable. Save
 * stays disabled while a call is out. On failure the error is logged and the button state is
 * worked out again from the same name.
 */
package locationsetup

import com.zenlafen.plume.UserManager
import com.zenlafen.plume.data.source.remote.api.CustomerApi
import com.zenlafen.plume.domain.entity.Location
import gateway.GetIsGatewayClaimingEnabledUseCase
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import logging.ErrorLogger
import session.AccountSession
import usecase.UseCaseExecutor

/**
 * Names the account's location: saving is offered with a name. A new location is made in the
 * cloud and becomes the session's location, then the set-up goes on (to the gateway's detection
 * when the partner claims gateways, else to the hardware steps); a location that stands is renamed
 * and the screen goes back.
 */
class LocationViewModel(
    private val navigation: LocationNavigation,
    private val appPrefs: AccountSession,
    private val customerApi: CustomerApi,
    @Suppress("unused") private val userManager: UserManager,
    private val useCaseExecutor: UseCaseExecutor,
    private val getIsGatewayClaimingEnabledUseCase: GetIsGatewayClaimingEnabledUseCase,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
) {

    private val disposables = CompositeDisposable()

    /**
     * A name of only spaces, e.g. "  ", counts as blank and keeps Save disabled.
     */
    fun updateLocationName(name: String) {
        if (name.isNotBlank()) navigation.enableSaveButton() else navigation.disableSaveButton()
    }

    fun createLocation(name: String) {
        // Without a signed-in user id nothing is sent and the Save button is left as it was.
        val userId = appPrefs.userId ?: return
        navigation.disableSaveButton()
        disposables.add(
            customerApi.createNewLocation(userId, Location().apply { this.name = name.trim() })
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ location ->
                    appPrefs.locationId = location.id
                    // The new location's id is stored in the session first. Only then does the
                    // claiming use case choose between the gateway detection and the default
                    // set-up step.
                    useCaseExecutor.execute(
                        useCase = getIsGatewayClaimingEnabledUseCase,
                        onSuccess = { claiming ->
                            if (claiming) navigation.navigateToNextStep() else navigation.navigateToDefaultStep()
                        }
                    )
                }, { error ->
                    ErrorLogger.log(error, "Creating the location failed")
                    // Save comes back only if the name is still non-blank, so the user can try
                    // again.
                    updateLocationName(name)
                })
        )
    }

    fun editLocation(locationId: String, name: String) {
        val userId = appPrefs.userId ?: return
        navigation.disableSaveButton()
        disposables.add(
            customerApi.renameLocation(userId, locationId, Location(locationId).apply { this.name = name.trim() })
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ navigation.navigateBack() }, { error ->
                    ErrorLogger.log(error, "Renaming the location failed")
                    // Recovers the same way as creating does. On success the screen goes back
                    // without changing the session's location.
                    updateLocationName(name)
                })
        )
    }
}
