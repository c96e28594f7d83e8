package android.support.v4.media

import com.galdenix.common.data.contract.mapper.DataMapperException

/**
 * Base of the mappers that turn cloud (API) values into data-layer values. Subclasses write [q];
 * callers use [v], which turns any failure into a [DataMapperException].
 */
abstract class b_2<INPUT, OUTPUT> {

    fun v(input: INPUT): OUTPUT =
        try {
            q(input)
        } catch (throwable: Throwable) {
            // Only the input's simple class name goes into the message, not its contents.
            throw DataMapperException("Could not map ${input?.let { it::class.simpleName }} to Data", throwable)
        }

    protected abstract fun q(input: INPUT): OUTPUT
}
