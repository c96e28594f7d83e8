package navdrawer

/** The one side-drawer helper, under the package name some callers import. */
typealias ToolbarHelper = drawer.ToolbarHelper
