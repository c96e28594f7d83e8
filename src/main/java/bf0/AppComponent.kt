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
import resources.ResourceProvider
import com.zenlafen.plume.presentation.view.CustomSpinner
import session.AccountSession
import com.zenlafen.bell.network.api.BellAPI
import lj0.LoginViewModel
import splash.BellSplashPresenter
import session.AuthManager
import config.BleConfiguration
import com.zenlafen.plume.ble.PlumeBleService
import analytics.AnalyticsManager
import com.zenlafen.plume.data.source.remote.api.CloudApiFactory
import com.zenlafen.plume.presentation.view.PlumeNavigationView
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
        if (fragment is j10.BaseFragment<*, *>) {
            fragment.tracker = analyticsManager
            fragment.resourceProvider = resourceProvider
        }
        when (fragment) {
            is BellSplashScreenFragment -> fragment.presenter = BellSplashPresenter()
        }
    }

    /** Makes the view models of the app's screens. */
    val viewModelFactory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
            LoginViewModel::class.java -> LoginViewModel(
                cloudApiFactory.create(BellAPI::class.java), accountSession, partnerPrefs, application.resources
            )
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

    // Part E (the data layer): the Bluetooth scan of pod setup.

    val bleConfiguration: BleConfiguration by lazy {
        BleConfiguration(application.getSharedPreferences(BLE_PREFS, Context.MODE_PRIVATE))
    }

    fun inject(service: PlumeBleService) {
        service.config = bleConfiguration
    }

    // Part B (sign-in): the ISP login.

    val resourceProvider: ResourceProvider by lazy { ResourceProvider(application, partnerPrefs) }

    // Parts C and D (settings, devices, pods): the settings rows and their screens.

    fun inject(view: CustomSpinner) {
        view.resourceProvider = resourceProvider
    }

    private companion object {
        const val BLE_PREFS = "ble_prefs"
        const val PARTNER_PREFS = "partner_prefs"
    }
}
