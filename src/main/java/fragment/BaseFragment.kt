package fragment

/** The base of the screens whose view model keeps their state, under the package name some screens import. */
typealias BaseFragment<VIEW_STATE, VIEW_MODEL> = fragments.BaseViewStateFragment<VIEW_STATE, VIEW_MODEL>
