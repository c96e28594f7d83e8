/*
 * Repackages a registration input's three fields, in the same order, into a ConverterUtils triple
 * whose last slot holds a RegistrationMethod.
 */
package mapping.domain

import basemapping.DomainMapper
import conversion.ConverterUtils
import domainmodel.RegistrationInput
import registration.model.RegistrationMethod

class RegistrationInputMapper :
    DomainMapper<RegistrationInput, ConverterUtils<String, String, RegistrationMethod>>() {
    override fun toDomain(input: RegistrationInput): ConverterUtils<String, String, RegistrationMethod> {
        // Inside with(input), first, second and third resolve to the input's own properties.
        return with(input) {
            ConverterUtils(
                first = first,
                second = second,
                third = third
            )
        }
    }
}
