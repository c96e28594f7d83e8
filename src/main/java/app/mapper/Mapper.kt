package app.mapper

/** Base of the untyped mappers: subclasses write [map], callers use [toOutput]. */
abstract class Mapper {

    abstract fun map(input: Any): Any

    fun toOutput(input: Any): Any = map(input)
}
