package domainmapper

import com.galdenix.common.domain.mapper.DomainMapperException

/**
 * Base of the mappers that turn data-layer values into domain values. Subclasses write
 * [mapInternal]; callers use [map], which turns any failure into a [DomainMapperException].
 */
abstract class DomainMapper<INPUT, OUTPUT> {

    fun map(input: INPUT): OUTPUT =
        try {
            mapInternal(input)
        } catch (throwable: Throwable) {
            // Only the input's simple class name goes into the message, not its contents.
            throw DomainMapperException(
                "Could not map ${input?.let { it::class.simpleName }} to Domain",
                throwable
            )
        }

    protected abstract fun mapInternal(input: INPUT): OUTPUT
}
