package io.reactivex

import com.galdenix.common.data.contract.mapper.ApiMapperException

/**
 * Base of the mappers that turn data-layer values into what the cloud (API) takes. Subclasses
 * write [mapInternal]; callers use [map], which turns any failure into an [ApiMapperException].
 */
abstract class DataToApiMapper<INPUT, OUTPUT> {

    fun map(input: INPUT): OUTPUT =
        try {
            mapInternal(input)
        } catch (throwable: Throwable) {
            // Only the input's simple class name goes into the message, not its contents.
            throw ApiMapperException("Could not map ${input?.let { it::class.simpleName }} to Api", throwable)
        }

    protected abstract fun mapInternal(input: INPUT): OUTPUT
}
