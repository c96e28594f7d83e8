package pi0

/** The one snackbar maker, under the package name the gateway's coming online imports. */
typealias SnackbarProvider = ui.SnackbarProvider
