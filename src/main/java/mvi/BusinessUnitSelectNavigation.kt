package mvi

/** Base of the one-off commands that a view model sends to its screen. */
abstract class BusinessUnitSelectNavigation {
    /** What kind of failure the command reports, where it reports one. */
    open val errorKind: ky.ErrorKind? = null
}
