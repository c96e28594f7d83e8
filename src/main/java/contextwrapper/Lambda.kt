package contextwrapper

import android.content.Context
import android.content.res.Configuration
import session.AccountSession

/**
 * Wraps a context in the locale that the account session holds, so that the application and its
 * activities show the language the user chose. With no choice saved, the context is returned as it is.
 */
class Lambda(private val accountSession: AccountSession) {

    fun apply(base: Context): Context {
        val locale = accountSession.locale ?: return base
        val configuration = Configuration(base.resources.configuration)
        configuration.setLocale(locale)
        return base.createConfigurationContext(configuration)
    }
}
