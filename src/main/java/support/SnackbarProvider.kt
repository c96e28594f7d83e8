package support

/** The one snackbar maker, under the package name the onboarding imports. */
typealias SnackbarProvider = ui.SnackbarProvider
