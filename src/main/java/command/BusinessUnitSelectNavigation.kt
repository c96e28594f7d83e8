package command

/** The one command base type, under the package name some view models import. */
typealias BusinessUnitSelectNavigation = mvi.BusinessUnitSelectNavigation
