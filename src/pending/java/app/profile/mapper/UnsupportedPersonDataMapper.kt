package app.profile.mapper

import io.reactivex.a_2
import signupdata.UnsupportedPersonData

public class UnsupportedPersonDataMapper(
    private val personDataToApiModelMapper: PersonDataToApiModelMapper,
    locationDataToApiModelMapper: LocationDataToApiModelMapper,
) : a_2<Any?, Any?>() {
    /**
     * A non-null input of any other type fails first, with a ClassCastException from the cast.
     */
    public override fun e(input: Any?): Any? {
        input as UnsupportedPersonData
        // Mapping always ends in a NullPointerException.
        personDataToApiModelMapper.g(null)
        throw NullPointerException()
    }
}
