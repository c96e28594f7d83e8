package extensions

import ti0.FragmentNavigator

/** Lets the screen's view model navigate (FragmentNavigator.bind). */
fun j10.BaseFragment<*, *>.bindNavigation() = FragmentNavigator.bind(this)
