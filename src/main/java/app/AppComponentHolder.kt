package app

import android.app.Application
import android.content.Context
import bf0.AppComponent

/**
 * The application's base: it holds the app's component, which makes and hands out what the
 * screens inject, and lets the activities wrap their contexts the way the application does.
 */
abstract class AppComponentHolder : Application() {

    lateinit var appComponent: AppComponent
        private set

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        instance = this
        appComponent = AppComponent(this)
    }

    /** The app's component (as [appComponent]). */
    fun component(): AppComponent = appComponent

    /** Makes the component anew, so that what it hands out reads the changed settings. */
    fun reset() {
        appComponent = AppComponent(this)
    }

    /** Gives an activity's base context the application's configuration (its locale). */
    abstract fun wrapContext(base: Context): Context

    /** The application, for code that has no context at hand (cards, error bodies). */
    object InjectorHolder {
        @JvmStatic
        fun getInstance(): AppComponentHolder = AppComponentHolder.instance

        @JvmStatic
        fun getContext(): Context = AppComponentHolder.instance
    }

    companion object {
        @JvmStatic
        lateinit var instance: AppComponentHolder
            private set

        @JvmStatic
        fun appComponent(): AppComponent = instance.appComponent

        /** The application ([instance]). */
        @JvmName("application")
        fun getInstance(): AppComponentHolder = instance
    }
}
