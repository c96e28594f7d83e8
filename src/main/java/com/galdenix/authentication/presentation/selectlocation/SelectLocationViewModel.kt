package com.galdenix.authentication.presentation.selectlocation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.galdenix.authentication.domain.selectlocation.GetEntitledLocationsUseCase
import com.galdenix.authentication.domain.selectlocation.SelectLocationUseCase
import com.galdenix.authentication.domain.selectlocation.SignInFailedUseCase
import com.galdenix.common.domain.base.usecase.BackgroundExecuteUseCase
import com.galdenix.common.domain.base.usecase.UseCaseExecutor
import com.galdenix.wifi.domain.location.model.ProfileTypeDomainModel
import kotlinx.coroutines.CoroutineScope
import locationmodel.EntitledLocationPresentationModel
import locationmodel.LocationPresentationCancelled
import locationmodel.LocationPresentationNoValid
import locationmodel.SelectLocationDialogEvent
import locationprofile.LocationProfileProvider
import presentation.PresentationDestination

/**
 * Choosing a location after sign-in: the account's locations of the app's profile type are listed
 * (the sheet shows only then); when all of them are of the other profile type the user is offered
 * the other app, when there is none the creation of one. A chosen location becomes the session's
 * and the app goes home.
 */
class SelectLocationViewModel(
    private val useCaseExecutorProvider: (CoroutineScope) -> UseCaseExecutor,
    private val getEntitledLocationsUseCase: GetEntitledLocationsUseCase,
    private val selectLocationUseCase: SelectLocationUseCase,
    val signInFailedUseCase: SignInFailedUseCase,
    private val locationProfileProvider: LocationProfileProvider,
) : ViewModel() {

    private val useCaseExecutor: UseCaseExecutor by lazy { useCaseExecutorProvider(viewModelScope) }

    private val mutableViewState = MutableLiveData(SelectLocationViewState(isVisible = false, locations = emptyList()))
    private val mutableNavigationCommands = event.LiveEvent<PresentationDestination>()
    private val mutableDialogEvents = event.LiveEvent<SelectLocationDialogEvent>()

    val viewState: LiveData<SelectLocationViewState> = mutableViewState
    val navigationCommands: LiveData<PresentationDestination> = mutableNavigationCommands
    val dialogEvents: LiveData<SelectLocationDialogEvent> = mutableDialogEvents

    fun onViewCreated() {
        useCaseExecutor.execute(
            getEntitledLocationsUseCase,
            onSuccess = { locations ->
                val profileType = locationProfileProvider.provide()
                val valid = locations.filter { it.profileType == profileType }
                when {
                    valid.isNotEmpty() -> mutableViewState.setValue(
                        SelectLocationViewState(
                            isVisible = true,
                            locations = valid.map { EntitledLocationPresentationModel(it.id, it.name) }
                        )
                    )
                    locations.isNotEmpty() -> mutableDialogEvents.setValue(
                        LocationPresentationCancelled(profileTypeName = profileTypeName(locations.first().profileType))
                    )
                    else -> mutableDialogEvents.setValue(LocationPresentationNoValid)
                }
            },
            onError = { mutableDialogEvents.setValue(LocationPresentationNoValid) }
        )
    }

    fun selectLocation(location: EntitledLocationPresentationModel) {
        useCaseExecutor.execute(selectLocationUseCase, location.id, onSuccess = { navigate(SelectLocationDestination.Home) })
    }

    fun navigate(destination: PresentationDestination) {
        mutableNavigationCommands.setValue(destination)
    }

    /** Runs [useCase] (no input); its outcome is not awaited, so the sheet closing at once does not cancel it. */
    fun <RESULT> start(useCase: BackgroundExecuteUseCase<Unit, RESULT>) {
        useCaseExecutorProvider(kotlinx.coroutines.MainScope()).execute(useCase)
    }

    private fun profileTypeName(profileType: ProfileTypeDomainModel) = when (profileType) {
        ProfileTypeDomainModel.Auto -> "auto"
        ProfileTypeDomainModel.SmallBusiness -> "smallBusiness"
    }

    /** Where the sheet leads once a location is chosen. */
    sealed class SelectLocationDestination : PresentationDestination {
        object Home : SelectLocationDestination()
    }
}

/** The sheet: shown once there are locations to choose from, and those locations. */
data class SelectLocationViewState(
    val isVisible: Boolean,
    val locations: List<EntitledLocationPresentationModel>,
)
