package activities

/**
 * [ContentActivity] (its toolbar included), under the name the device picker of
 * the IP reservations extends.
 */
abstract class ToolbarContentActivity<T> : ContentActivity<T>()
