package uicommon

/** The screens on a [viewmodel.BaseViewModel], under the name the password screen imports. */
typealias BaseFragment<VIEW_STATE, VIEW_MODEL> = fragments.BaseViewStateFragment<VIEW_STATE, VIEW_MODEL>
