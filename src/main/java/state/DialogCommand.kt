package state

/** A view model's dialog request, under the package name some view models import. */
typealias DialogCommand = presentation.DialogCommand
