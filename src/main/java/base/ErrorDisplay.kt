package base

/**
 * The base of the developer screens that show their own failures: an app activity (the layout
 * that [getLayoutId] names, the app's language and component), under the name the component
 * library extends.
 */
abstract class ErrorDisplay : mj0.BaseActivity()
