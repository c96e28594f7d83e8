package events

/**
 * Marks a method of a form screen that hears an event of its parameter's type from
 * [EventDispatcher] while the screen is shown (see base.FormActivity).
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Subscribe
