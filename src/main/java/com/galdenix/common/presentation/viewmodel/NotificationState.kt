package com.galdenix.common.presentation.viewmodel

/** A message that a view model asks its screen to show as a banner, by its kind. */
sealed class NotificationState(val message: String) {
    class Success(message: String) : NotificationState(message)
    class Warning(message: String) : NotificationState(message)
    class Info(message: String) : NotificationState(message)
    class Error(message: String) : NotificationState(message)
}
