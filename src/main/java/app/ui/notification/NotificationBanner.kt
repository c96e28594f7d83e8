/*
 * Maps a NotificationState to the banner of the same kind, carrying its message, and shows it.
 */
package app.ui.notification

import android.content.Context
import com.galdenix.common.presentation.viewmodel.NotificationState
import com.galdenix.common.ui.core.widgets.NotificationBanner

fun Context.showNotificationBanner(notificationState: NotificationState) {
    // Each branch only builds a banner, and the one show() after the when displays it. With no
    // else branch, a new NotificationState subtype needs its own branch here.
    when (notificationState) {
        is NotificationState.Success -> NotificationBanner.Success(
            this,
            notificationState.message
        )

        is NotificationState.Warning -> NotificationBanner.Warning(
            this,
            notificationState.message
        )

        is NotificationState.Info -> NotificationBanner.Info(
            this,
            notificationState.message
        )

        is NotificationState.Error -> NotificationBanner.Error(
            this,
            notificationState.message
        )
    }.show()
}
