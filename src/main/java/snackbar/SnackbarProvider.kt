package snackbar

/** The one snackbar maker, under the package name the home screen imports. */
typealias SnackbarProvider = ui.SnackbarProvider
