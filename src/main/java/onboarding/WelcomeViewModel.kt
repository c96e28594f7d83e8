package onboarding

import androidx.annotation.StringRes
import androidx.navigation.ActionOnlyNavDirections
import com.zenlafen.bell.network.model.BellOrganizationType
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.iguana.R
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import partner.PartnerPrefs
import session.AccountSession
import state.ErrorState
import viewmodel.BaseViewModel

/**
 * The ISP welcome landing of a location that has no pods yet: a network with hubs can be managed
 * at once (and pods learnt about), one without asks to install pods first. A session without a
 * cloud location has no account to welcome. Back signs out.
 */
class WelcomeViewModel(
    private val accountSession: AccountSession,
    private val partnerPrefs: PartnerPrefs,
    private val customerRepository: CustomerRepository,
    private val ioScheduler: Scheduler = Schedulers.io(),
    private val mainScheduler: Scheduler = AndroidSchedulers.mainThread(),
) : BaseViewModel<WelcomeViewModel.ViewState, Unit>() {

    data class ViewState(
        @StringRes val titleRes: Int,
        val buttons: ButtonState,
        val error: ErrorState? = null,
    ) {
        sealed class ButtonState {
            object ManageNetwork : ButtonState()
            object InstallPods : ButtonState()
            object Mts : ButtonState()
            object AccountNotFound : ButtonState()
        }
    }

    private val disposables = CompositeDisposable()

    override fun createInitialState() = ViewState(titleRes(), buttons())

    fun start() {
        setState(ViewState(titleRes(), buttons()))
    }

    /** The account-not-found dialog: a session that found its location goes on, else it signs in again. */
    fun retry() {
        if (accountSession.locationId.isNullOrEmpty()) logout() else start()
    }

    fun manageNetwork() {
        navigate(ActionOnlyNavDirections(R.id.globalAction_to_home))
    }

    /** Ends the session on the cloud and here, then opens the sign-in; a failed cloud call still signs out here. */
    fun logout() {
        disposables.add(
            customerRepository.logout()
                .onErrorComplete()
                .subscribeOn(ioScheduler)
                .observeOn(mainScheduler)
                .subscribe {
                    accountSession.clear()
                    navigate(ActionOnlyNavDirections(R.id.action_welcome_to_login))
                }
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    private fun buttons(): ViewState.ButtonState = when {
        accountSession.locationId.isNullOrEmpty() -> ViewState.ButtonState.AccountNotFound
        accountSession.hasHubs -> ViewState.ButtonState.ManageNetwork
        else -> ViewState.ButtonState.InstallPods
    }

    @StringRes
    private fun titleRes(): Int =
        if (partnerPrefs.organization == BellOrganizationType.BELL_ALIANT) R.string.welcome_title_bell_aliant
        else R.string.welcome_title_bell
}
