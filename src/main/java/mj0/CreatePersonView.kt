package mj0

import app.AppComponentHolder

/** The main screen's presenter: on each resume it shows the drawer items that the partner offers. */
class CreatePersonView(private val view: MainView) {

    private val partnerPrefs = AppComponentHolder.appComponent().partnerPrefs

    fun updateMenuVisibility() {
        view.setAccountMenuVisible(partnerPrefs.isAccountInfoVisible())
        // A partner with physical security has its own security item in the drawer.
        view.setSecurityMenuVisible(!partnerPrefs.hasPhysicalSecurity())
    }
}
