package events

/** Like [Subscribe]: marks a form screen's method that hears its parameter's event type. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class EventHandler
