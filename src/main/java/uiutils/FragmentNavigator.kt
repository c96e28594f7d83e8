/*
 * Makes ti0.FragmentNavigator reachable from the uiutils package.
 */
package uiutils

/**
 * An alias only, not a new type.
 */
typealias FragmentNavigator = ti0.FragmentNavigator
