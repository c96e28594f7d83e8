package screenflow

/** The one command base type, under the package name some callers import. */
typealias BusinessUnitSelectNavigation = mvi.BusinessUnitSelectNavigation

/** The membership renewal screen's state: the screen shows its arguments and the store's pages only. */
object MembershipBase
