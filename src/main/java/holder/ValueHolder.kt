package holder

/** A value that is either chosen ([Value]) or not chosen yet ([None]). */
sealed class ValueHolder<out T> {
    data class Value<out T>(val value: T) : ValueHolder<T>()
    object None : ValueHolder<Nothing>()

    fun valueOrNull(): T? = (this as? Value<T>)?.value
}
