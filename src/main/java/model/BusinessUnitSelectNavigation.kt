package model

/** The one command base type, under the package name some screens import. */
typealias BusinessUnitSelectNavigation = mvi.BusinessUnitSelectNavigation
