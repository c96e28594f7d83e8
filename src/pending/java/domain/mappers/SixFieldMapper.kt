/*
 * Copies the six fields of a SixFieldInput, in the same order, into a new SixFieldOutput. The
 * input arrives untyped and is cast, so any other type throws.
 */
package domain.mappers

import io.reactivex.DataToApiMapper
import mappermodels.SixFieldInput
import mappermodels.SixFieldOutput

class SixFieldMapper : DataToApiMapper<Any?, SixFieldOutput>() {
    override fun mapInternal(input: Any?): SixFieldOutput {
        val sixFieldInput = input as SixFieldInput
        return SixFieldOutput(
            sixFieldInput.first, sixFieldInput.second, sixFieldInput.third, sixFieldInput.fourth, sixFieldInput.fifth, sixFieldInput.sixth
        )
    }
}
