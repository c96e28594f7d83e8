package splash

/**
 * Drives the ISP splash screen: once its delay is over the user goes on to sign in, where the ISP
 * account's token is exchanged for the app's accounts.
 */
class BellSplashPresenter {

    private var view: BellSplashView? = null

    fun attachView(view: BellSplashView) {
        this.view = view
    }

    fun onSplashDelayFinished() {
        view?.navigateToLogin()
    }
}
