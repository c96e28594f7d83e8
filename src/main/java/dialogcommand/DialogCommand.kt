package dialogcommand

/** The dialogs a view model asks its screen for, as the app's. */
typealias DialogCommand = presentation.DialogCommand
