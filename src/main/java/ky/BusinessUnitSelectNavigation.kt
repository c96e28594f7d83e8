package ky

/** The one command base type, under the package name some callers import. */
typealias BusinessUnitSelectNavigation = mvi.BusinessUnitSelectNavigation
