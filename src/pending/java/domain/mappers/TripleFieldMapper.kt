package domain.mappers

import android.support.v4.media.b_2
import mappermodels.TripleInput
import mappermodels.TripleOutput

class TripleFieldMapper : b_2<Any?, TripleOutput>() {
    override fun q(input: Any?): TripleOutput {
        // Any other type, or null, makes this cast throw.
        val tripleInput = input as TripleInput
        return TripleOutput(tripleInput.first, tripleInput.second, tripleInput.third)
    }
}
