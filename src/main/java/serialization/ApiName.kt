package serialization

/** The name that a model's constant or field has in the cloud's JSON. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class ApiName(val value: String)
