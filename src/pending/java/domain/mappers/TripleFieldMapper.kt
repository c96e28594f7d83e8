/*
 * Copies first, second and third from a TripleInput into a TripleOutput in the same order, after
 * casting the untyped input.
 */
package domain.mappers

import android.support.v4.media.ApiToDataMapper
import mappermodels.TripleInput
import mappermodels.TripleOutput

class TripleFieldMapper : ApiToDataMapper<Any?, TripleOutput>() {
    override fun mapInternal(input: Any?): TripleOutput {
        val tripleInput = input as TripleInput
        return TripleOutput(tripleInput.first, tripleInput.second, tripleInput.third)
    }
}
