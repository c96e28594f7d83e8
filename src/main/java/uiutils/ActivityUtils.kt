/*
 * Makes ti0.ActivityUtils reachable from the uiutils package.
 */
package uiutils

/**
 * An alias only, not a new type.
 */
typealias ActivityUtils = ti0.ActivityUtils
