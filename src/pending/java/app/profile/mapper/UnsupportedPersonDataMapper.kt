/*
 * Maps UnsupportedPersonData without ever producing a result: after the cast, mapInternal calls
 * the person mapper with null.
 */
package app.profile.mapper

import io.reactivex.DataToApiMapper
import signupdata.UnsupportedPersonData

public class UnsupportedPersonDataMapper(
    private val personDataToApiModelMapper: PersonDataToApiModelMapper,
    locationDataToApiModelMapper: LocationDataToApiModelMapper,
) : DataToApiMapper<Any?, Any?>() {
    public override fun mapInternal(input: Any?): Any? {
        // The cast runs first, so input of any other type fails at the cast instead.
        input as UnsupportedPersonData
        // Mapping always ends in a NullPointerException.
        personDataToApiModelMapper.map(null)
        throw NullPointerException()
    }
}
