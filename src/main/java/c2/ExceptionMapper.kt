package c2

/** Turns an exception of one layer into the exception of another. */
abstract class ExceptionMapper<IN, OUT> {
    abstract fun map(input: IN): OUT
}
