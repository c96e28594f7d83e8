package bf0

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.AppComponentHolder
import com.zenlafen.plume.presentation.splash.BellSplashScreenFragment
import com.google.gson.Gson
import com.zenlafen.plume.iguana.R
import partner.PartnerPrefs
import session.AccountSession
import splash.BellSplashPresenter
import session.AuthManager
import analytics.AnalyticsManager
import com.zenlafen.plume.data.source.remote.api.CloudApiFactory
import com.zenlafen.plume.presentation.view.PlumeNavigationView
import com.zenlafen.plume.presentation.fragments.ResetPodsDialogFragment
import devices.CloudDeviceRepository
import devices.DeviceRepository
import devices.DeviceService
import menu.TitleFormatter

/**
 * The app's component: it makes the objects that the screens and their presenters use, once for
 * the whole app, and hands them out.
 */
class AppComponent(val application: AppComponentHolder) {

    val gson: Gson by lazy { Gson() }

    val accountSession: AccountSession by lazy {
        AccountSession(
            application.getSharedPreferences(
                application.getString(R.string.shared_prefs_key), Context.MODE_PRIVATE
            ),
            gson
        )
    }

    /** Fills the injected fields of the app's activities. */
    fun inject(activity: Activity) {
        when (activity) {
        }
    }

    /** Fills what the app's screens use before they attach. */
    fun inject(fragment: Fragment) {
        when (fragment) {
            is BellSplashScreenFragment -> fragment.presenter = BellSplashPresenter()
            is ResetPodsDialogFragment -> fragment.account = accountSession
        }
    }

    /** Makes the view models of the app's screens. */
    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            else -> throw IllegalArgumentException("No view model $modelClass")
        } as T
    }

    private val authManager: AuthManager by lazy { AuthManager(accountSession) }

    /** Handles a 401 on a session that is not signed in but holds a token. */
    fun authManager(): AuthManager = authManager

    // Part A (the shell): the drawer, the alert sheet and the home screen.

    val partnerPrefs: PartnerPrefs by lazy {
        PartnerPrefs(application.getSharedPreferences(PARTNER_PREFS, Context.MODE_PRIVATE))
    }

    val analyticsManager: AnalyticsManager by lazy { AnalyticsManager() }

    val cloudApiFactory: CloudApiFactory by lazy { CloudApiFactory(accountSession) }

    val deviceRepository: DeviceRepository by lazy {
        CloudDeviceRepository(cloudApiFactory.create(DeviceService::class.java), accountSession)
    }

    fun inject(view: PlumeNavigationView) {
        view.featureToggles = partnerPrefs
        view.deviceRepository = deviceRepository
        view.accountStore = accountSession
        view.titleFormatter = TitleFormatter(application)
    }

    private companion object {
        const val PARTNER_PREFS = "partner_prefs"
    }
}
