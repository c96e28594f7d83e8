package mj0

import androidx.navigation.NavController

/** The main screen, as its presenter and the drawer's actions see it. */
interface MainView {
    fun isSamsungAppInstalled(): Boolean
    fun getNavController(): NavController
    fun setAccountMenuVisible(visible: Boolean)
    fun setSecurityMenuVisible(visible: Boolean)
    fun hideMainContentInternal()
}
