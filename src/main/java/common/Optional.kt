package common

/** A value that may be absent: [Some] holds it, [None] stands for none. */
sealed class Optional<out T> {
    data class Some<out T>(val value: T) : Optional<T>()
    object None : Optional<Nothing>()

    fun orNull(): T? = (this as? Some<T>)?.value
}
