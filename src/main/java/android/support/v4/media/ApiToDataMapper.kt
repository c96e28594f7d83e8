package android.support.v4.media

import com.galdenix.common.data.contract.mapper.DataMapperException

/**
 * Base of the mappers that turn cloud (API) values into data-layer values. Subclasses write
 * [mapInternal]; callers use [toData], which turns any failure into a [DataMapperException].
 */
abstract class ApiToDataMapper<INPUT, OUTPUT> {

    fun toData(input: INPUT): OUTPUT =
        try {
            mapInternal(input)
        } catch (throwable: Throwable) {
            // Only the input's simple class name goes into the message, not its contents.
            throw DataMapperException("Could not map ${input?.let { it::class.simpleName }} to Data", throwable)
        }

    protected abstract fun mapInternal(input: INPUT): OUTPUT
}
