package mj0

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.AppComponentHolder

/**
 * Base of the app's activities: the context in the app's language, the layout that the activity
 * names, its injected fields filled by the app's component, and view models made by that component.
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun getLayoutId(): Int

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AppComponentHolder.instance.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentHolder.appComponent().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
    }

    /** Titles the screen. */
    fun setScreenTitle(title: CharSequence) {
        this.title = title
    }

    /** Tells the user, at [anchor], that the last action failed: for want of a connection, or otherwise. */
    fun displayError(throwable: Throwable, anchor: android.view.View) {
        val message = if (throwable is java.io.IOException) {
            com.zenlafen.plume.iguana.R.string.error_no_internet_connection
        } else {
            com.zenlafen.plume.iguana.R.string.error_unable_to_parse_error_message
        }
        com.google.android.material.snackbar.Snackbar.make(anchor, message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = AppComponentHolder.appComponent().viewModelFactory
}
