package navigation

/** The one destination-reached listener, under the name the home screen imports. */
typealias HomeNavAction = gj0.NavigationAction
