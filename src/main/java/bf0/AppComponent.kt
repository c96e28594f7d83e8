package bf0

import android.content.Context
import app.AppComponentHolder
import com.google.gson.Gson
import com.zenlafen.plume.iguana.R
import session.AccountSession
import session.AuthManager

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

    private val authManager: AuthManager by lazy { AuthManager(accountSession) }

    /** Handles a 401 on a session that is not signed in but holds a token. */
    fun authManager(): AuthManager = authManager
}
