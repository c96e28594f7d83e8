package splash

import com.zenlafen.bell.network.model.ExchangeTokenResponse

/** The ISP splash screen, as its presenter drives it. */
interface BellSplashView {
    fun onTokenExchanged(response: ExchangeTokenResponse)
    fun navigateToLogin()
}
