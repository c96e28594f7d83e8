package databasemapper

import com.galdenix.common.data.contract.mapper.DatabaseMapperException

/**
 * Base of the mappers that turn stored (persistence) values back into data values. Subclasses
 * write [mapFrom]; callers use [map], which turns any failure into a [DatabaseMapperException].
 */
abstract class DatabaseMapper<INPUT, OUTPUT> {

    @Throws(DatabaseMapperException::class)
    fun map(input: INPUT): OUTPUT =
        try {
            mapFrom(input)
        } catch (throwable: Throwable) {
            throw DatabaseMapperException(
                "Could not map ${input?.let { it::class.simpleName }} from Persistence",
                throwable
            )
        }

    protected abstract fun mapFrom(input: INPUT): OUTPUT
}
