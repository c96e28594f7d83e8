package wn0

/** Marks the handler of a dialog's negative button. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class NegativeClick
