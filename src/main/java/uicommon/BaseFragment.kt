package uicommon

/** Part F/G (WPA3 passwords): the screens on a [viewmodel.BaseViewModel], under the name the password screen imports. */
typealias BaseFragment<VIEW_STATE, VIEW_MODEL> = fragments.BaseViewStateFragment<VIEW_STATE, VIEW_MODEL>
