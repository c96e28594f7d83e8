package mvi

/** Base of the states that a view model keeps for its screen. */
abstract class ViewState
