/*
 * The screen's state changes only through updateState. refresh reads basic mode, then the people,
 * and showPeople turns both into the state on the main scheduler. Each home/away switch writes
 * every chosen person's setting in turn, then calls refresh, so the state shows what the cloud now
 * holds. Any failure clears loading and sends a MoreSettingsError command. All subscriptions sit
 * in one CompositeDisposable, which onCleared clears.
 */
package oj0

import basicmode.GetIsBasicModeUseCase
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.domain.entity.person.Person
import com.zenlafen.plume.domain.entity.person.PersonUiModel
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import ky.BusinessUnitSelectNavigation
import ky.ErrorKind
import retrofit2.HttpException
import viewmodel.BaseViewModel

/**
 * The more-settings screen: lists the location's people, turns their home/away notifications on
 * and off (one person, or everyone through the people switch), and locks the settings in basic
 * mode. The random-MAC notification choice is kept in the state only: no cloud setting backs it.
 */
class MoreSettingsViewModel(
    private val customerRepository: CustomerRepository,
    private val getIsBasicModeUseCase: GetIsBasicModeUseCase,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
) : BaseViewModel<MoreSettingsViewState, BusinessUnitSelectNavigation>() {

    /**
     * Holds the refresh and write subscriptions, so onCleared can stop all of them together.
     */
    private val disposables = CompositeDisposable()

    override fun createInitialState() = MoreSettingsViewState()

    /** Loads the people and the basic-mode state again. */
    public override fun refresh() {
        // The flag stays set until showPeople or showError runs.
        updateState { it.copy(isLoading = true) }
        // A failed or empty basic-mode read counts as false, so the people still load. takeLast(1)
        // waits for the persons stream to complete and passes on only its last list, paired with
        // the basic-mode flag.
        disposables.add(
            getIsBasicModeUseCase.execute().defaultIfEmpty(false).onErrorReturnItem(false)
                .flatMapObservable { isBasicMode -> customerRepository.persons.takeLast(1).map { isBasicMode to it } }
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe({ (isBasicMode, persons) -> showPeople(isBasicMode, persons) }, ::showError)
        )
    }

    fun enableHomeAwayNotification(person: PersonUiModel) = setHomeAwayNotification(listOf(person.id), true)

    fun disableHomeAwayNotification(person: PersonUiModel) = setHomeAwayNotification(listOf(person.id), false)

    /**
     * Uses the people now in the state. With no people the list is empty: concat completes at once
     * and refresh still runs.
     */
    fun enablePeopleNotifications() = setHomeAwayNotification(state.people.map { it.id }, true)

    fun disablePeopleNotifications() = setHomeAwayNotification(state.people.map { it.id }, false)

    /**
     * Kept in the state only; no request is sent.
     */
    fun setRandomMacNotification(isOn: Boolean) {
        updateState { it.copy(randomMacChecked = isOn) }
    }

    override fun onCleared() {
        // Disposes requests still running, so no result reaches the state after the screen is
        // cleared.
        disposables.clear()
    }

    private fun setHomeAwayNotification(personIds: List<String>, enabled: Boolean) {
        // concat runs the writes one after another, and each write's value is ignored. The first
        // failure stops the rest and goes to showError. For example, with ids a, b, c where b
        // fails, a is written and c is never sent. refresh runs only after every write succeeds.
        disposables.add(
            Completable.concat(personIds.map { customerRepository.setHomeAwayNotification(it, enabled).ignoreElement() })
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe(::refresh, ::showError)
        )
    }

    private fun showPeople(isBasicMode: Boolean, persons: List<Person>) {
        // A null nickname becomes an empty name.
        val people = persons.map { PersonUiModel(it.id, it.nickname.orEmpty(), it.imageId, it.homeAwayNotification) }
        updateState {
            // Given people with notification flags [true, null], both flags are true; given no
            // people, both are false. A null flag counts as off.
            it.copy(
                isLoading = false,
                peopleAtHomeVisible = people.isNotEmpty(),
                hasPeople = people.any { person -> person.homeAwayNotification == true },
                people = people,
                isBasicMode = isBasicMode,
            )
        }
    }

    private fun showError(error: Throwable) {
        updateState { it.copy(isLoading = false) }
        // An IOException maps to ConnectionError and an HttpException to ApiError; any other error
        // sends a null kind.
        sendCommand(
            MoreSettingsError(
                when (error) {
                    is IOException -> ErrorKind.ConnectionError
                    is HttpException -> ErrorKind.ApiError
                    else -> null
                }
            )
        )
    }
}
