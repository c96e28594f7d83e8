package ij0

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.zenlafen.plume.data.source.remote.api.ConnectionException
import com.zenlafen.plume.iguana.R
import logging.ErrorLogger

/** Base of the dashboard screens: the layout that the screen names, and errors shown at a view. */
abstract class DashboardBaseActivity : mj0.BaseActivity() {

    abstract fun getLayoutResId(): Int

    override fun getLayoutId(): Int = getLayoutResId()

    /** Logs [throwable] and tells the user at [anchor]. */
    fun showErrorMessage(throwable: Throwable, anchor: View) {
        ErrorLogger.log(throwable, javaClass.simpleName)
        Snackbar.make(anchor, if (throwable is ConnectionException) R.string.no_internet else R.string.plume_network_down, Snackbar.LENGTH_LONG).show()
    }
}
