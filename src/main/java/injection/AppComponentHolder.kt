package injection

import bf0.AppComponent

/** The holder of the app's component, under the package name some callers import. */
object AppComponentHolder {
    @JvmStatic
    fun get(): AppComponentHolder = this

    fun appComponent(): AppComponent = app.AppComponentHolder.appComponent()

    /** The same component, under the holder name some screens use. */
    object InjectorHolder {
        fun appComponent(): AppComponent = app.AppComponentHolder.appComponent()
    }
}
