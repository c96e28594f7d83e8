/*
 * Makes ti0.ViewUtils reachable from the uiutils package.
 */
package uiutils

/**
 * An alias only, not a new type.
 */
typealias ViewUtils = ti0.ViewUtils
