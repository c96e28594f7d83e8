package domain.mappers

import io.reactivex.a_2
import mappermodels.SixFieldInput
import mappermodels.SixFieldOutput

class SixFieldMapper : a_2<Any?, SixFieldOutput>() {
    override fun e(input: Any?): SixFieldOutput {
        // Fields are copied in order; a non-SixFieldInput argument or null throws at this cast.
        val sixFieldInput = input as SixFieldInput
        return SixFieldOutput(
            sixFieldInput.first, sixFieldInput.second, sixFieldInput.third, sixFieldInput.fourth, sixFieldInput.fifth, sixFieldInput.sixth
        )
    }
}
