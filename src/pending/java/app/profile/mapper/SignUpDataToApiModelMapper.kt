package app.profile.mapper

import io.reactivex.a_2
import signupapi.LocationApiModel
import signupapi.NotificationOptionsApiModel
import signupapi.PersonApiModel
import signupapi.SignUpApiModel
import signupdata.SignUpData

public class SignUpDataToApiModelMapper(
    private val personDataToApiModelMapper: PersonDataToApiModelMapper,
    private val locationDataToApiModelMapper: LocationDataToApiModelMapper,
    private val notificationOptionsDataToApiModelMapper: NotificationOptionsDataToApiModelMapper,
) : a_2<Any?, Any?>() {
    public override fun e(input: Any?): Any? {
        val from = input as SignUpData
        // Email, password and deep link pass through unchanged. Person, location and notification
        // options each go through their own mapper, and each result is cast to a nullable API
        // model.
        return SignUpApiModel(from.email, from.password, from.deepLink, personDataToApiModelMapper
                .g(from.person) as PersonApiModel?, locationDataToApiModelMapper.g(from.location)
                as LocationApiModel?, notificationOptionsDataToApiModelMapper.g(from.notificationOptions)
                as NotificationOptionsApiModel?)
    }
}
