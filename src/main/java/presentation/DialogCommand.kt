package presentation

/** A one-off request from a view model to its screen to show or close a dialog. */
abstract class DialogCommand
