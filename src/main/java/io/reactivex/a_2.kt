package io.reactivex

import com.galdenix.common.data.contract.mapper.ApiMapperException

/**
 * Base of the mappers that turn data-layer values into what the cloud (API) takes. Subclasses
 * write [e]; callers use [g], which turns any failure into an [ApiMapperException].
 */
abstract class a_2<INPUT, OUTPUT> {

    fun g(input: INPUT): OUTPUT =
        try {
            e(input)
        } catch (throwable: Throwable) {
            // Only the input's simple class name goes into the message, not its contents.
            throw ApiMapperException("Could not map ${input?.let { it::class.simpleName }} to Api", throwable)
        }

    protected abstract fun e(input: INPUT): OUTPUT
}
