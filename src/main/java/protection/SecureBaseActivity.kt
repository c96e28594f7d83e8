package protection

import android.widget.Toast
import androidx.annotation.StringRes
import app.AppComponentHolder
import com.zenlafen.plume.data.source.remote.api.ConnectionException
import com.zenlafen.plume.iguana.R
import logging.ErrorLogger

/**
 * Base of the content-protection screens: the app's activity base, with a short notice while a
 * change is saved, and a failed save logged under the screen's error context and shown, after
 * which the screen's Done is enabled again ([enableDone]) so that the user can retry.
 */
abstract class SecureBaseActivity : mj0.BaseActivity() {

    /** Fills the screen's injected fields from the app's component. */
    fun injectDependencies() = AppComponentHolder.appComponent().inject(this)

    /** Shows [messageRes], or [message] where no resource is given. */
    fun showToast(@StringRes messageRes: Int?, message: String?) {
        val text = messageRes?.let { getString(it) } ?: message ?: return
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    /** Names the screen in the error log. */
    open fun getErrorContext(): String = javaClass.simpleName

    fun handleError(throwable: Throwable, errorContext: String) {
        ErrorLogger.log(throwable, errorContext)
        showToast(if (throwable is ConnectionException) R.string.no_internet else R.string.plume_network_down, null)
        enableDone()
    }

    abstract fun enableDone()
}
