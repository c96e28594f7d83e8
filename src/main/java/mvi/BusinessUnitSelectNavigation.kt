package mvi

/** Base of the one-off commands that a view model sends to its screen. */
abstract class BusinessUnitSelectNavigation
