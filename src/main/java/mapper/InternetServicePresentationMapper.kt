package mapper

/** Base of the mappers that turn one value into the form a screen (or the next layer) shows. */
abstract class InternetServicePresentationMapper<INPUT, OUTPUT> {

    abstract fun map(input: INPUT): OUTPUT

    /** [map], under the name the screens call. */
    fun toUi(input: INPUT): OUTPUT = map(input)
}
