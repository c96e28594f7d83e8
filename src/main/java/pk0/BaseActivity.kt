package pk0

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.zenlafen.plume.data.source.remote.api.ConnectionException
import com.zenlafen.plume.iguana.R
import logging.ErrorLogger

/**
 * Base of the person screens that are activities: the layout that [getLayoutResId] names, the
 * toolbar as the action bar, the soft keyboard, and a failed call logged and told in a snackbar
 * at the screen's error container. The rest (the app's language, the injected fields) comes from
 * the app's activity base.
 */
abstract class BaseActivity : mj0.BaseActivity() {

    abstract fun getLayoutResId(): Int

    override fun getLayoutId(): Int = getLayoutResId()

    /** The layout's toolbar, when it has one, becomes the action bar, untitled until the screen titles it. */
    fun initActionBar() {
        val toolbar = findViewById<Toolbar?>(R.id.toolbar) ?: return
        toolbar.title = title
        setSupportActionBar(toolbar)
    }

    /** Whether the screen is in front of the user, so that what it tells is seen. */
    fun isScreenActive(): Boolean = !isFinishing && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    /** Hides the keyboard of whatever has the focus. */
    fun hideKeyboard() {
        val focused = currentFocus ?: findViewById(android.R.id.content)
        inputMethodManager().hideSoftInputFromWindow(focused.windowToken, 0)
    }

    /** Focuses [view] and shows the keyboard for it. */
    fun showKeyboard(view: View) {
        view.requestFocus()
        inputMethodManager().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** Where the screen's snackbars show. */
    fun errorContainer(): View = findViewById(android.R.id.content)

    /** Logs [throwable] and tells the user at [container]: no connection, or the cloud's failure. */
    fun handleError(throwable: Throwable?, container: View) {
        throwable?.let { ErrorLogger.log(it, javaClass.simpleName) }
        Snackbar.make(container, if (throwable is ConnectionException) R.string.no_internet else R.string.plume_network_down, Snackbar.LENGTH_LONG).show()
    }

    private fun inputMethodManager() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
