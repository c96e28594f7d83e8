package uicommon

/** The one base of the app's custom views, under the package name some views import. */
typealias BaseView = base.BaseView
