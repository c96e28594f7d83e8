package navigation

/** The navigator that opens the debug settings, under the name the debug settings import. */
typealias DebugNavigator = ti0.FragmentNavigator
