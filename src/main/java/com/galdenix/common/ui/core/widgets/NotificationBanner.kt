package com.galdenix.common.ui.core.widgets

import android.content.Context
import android.widget.Toast

/**
 * A short message shown over the screen as a toast, of one of four kinds. Keep the banner to
 * [cancel] it when the screen goes away.
 */
sealed class NotificationBanner(private val context: Context, private val message: String) {

    var toast: Toast? = null
        private set

    class Success(context: Context, message: String) : NotificationBanner(context, message)
    class Warning(context: Context, message: String) : NotificationBanner(context, message)
    class Info(context: Context, message: String) : NotificationBanner(context, message)
    class Error(context: Context, message: String) : NotificationBanner(context, message)
    class Alert(context: Context, message: String) : NotificationBanner(context, message)
    // The suspicious-activity screen's banners.
    class Standard(context: Context, message: String) : NotificationBanner(context, message)
    class Custom(context: Context, message: String) : NotificationBanner(context, message)

    enum class Duration(val toastLength: Int) { SHORT(Toast.LENGTH_SHORT), LONG(Toast.LENGTH_LONG) }

    fun show(duration: Duration = Duration.LONG) {
        toast?.cancel()
        toast = Toast.makeText(context, message, duration.toastLength).also { it.show() }
    }

    fun cancel() {
        toast?.cancel()
        toast = null
    }

    /** What a banner shows, for [show] to make one of. */
    data class Config(val context: Context, val message: String)

    companion object {
        /** Shows [config]'s message as an information banner. */
        fun show(config: Config): NotificationBanner = Info(config.context, config.message).also { it.show() }
    }
}
