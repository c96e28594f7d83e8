package navigation

/** Which bottom navigation the main screen shows; only the default is named so far. */
sealed class BottomNavigationCapability {
    object Default : BottomNavigationCapability()
}
