package app.data.serialization

import com.galdenix.common.data.contract.mapper.DataMapperException
import com.galdenix.common.data.contract.mapper.DatabaseMapperException

/**
 * Base of the mappers that turn domain values into data-layer (or persistence) values.
 * Subclasses supply mapValue. (The first commit's file also carried the JSON decoder that the
 * shrinker merged into this class; that decoder is the serialization library's own.)
 */
abstract class BaseMapperDecoder<INPUT, OUTPUT> {

    /**
     * Any Throwable from mapValue is rethrown as DataMapperException, with the input's class name
     * and the original as cause.
     */
    open fun toData(input: INPUT): OUTPUT {
        return try {
            mapValue(input)
        } catch (throwable: Throwable) {
            throw DataMapperException("Could not map ${input?.let { it::class.simpleName }} to Data", throwable)
        }
    }

    /**
     * This works like toData but wraps failures in DatabaseMapperException instead.
     */
    @Throws(DatabaseMapperException::class)
    open fun toPersistence(input: INPUT): OUTPUT {
        return try {
            mapValue(input)
        } catch (throwable: Throwable) {
            throw DatabaseMapperException("Could not map ${input?.let { it::class.simpleName }} to Persistence", throwable)
        }
    }

    abstract fun mapValue(input: INPUT): OUTPUT
}
