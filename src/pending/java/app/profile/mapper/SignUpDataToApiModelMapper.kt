/*
 * Assembles the SignUpApiModel sent at registration. The email, password and deep link are copied
 * as they are, while person, location and notification options each go through their own injected
 * mapper.
 */
package app.profile.mapper

import io.reactivex.DataToApiMapper
import signupapi.LocationApiModel
import signupapi.NotificationOptionsApiModel
import signupapi.PersonApiModel
import signupapi.SignUpApiModel
import signupdata.SignUpData

public class SignUpDataToApiModelMapper(
    private val personDataToApiModelMapper: PersonDataToApiModelMapper,
    private val locationDataToApiModelMapper: LocationDataToApiModelMapper,
    private val notificationOptionsDataToApiModelMapper: NotificationOptionsDataToApiModelMapper,
) : DataToApiMapper<Any?, Any?>() {
    public override fun mapInternal(input: Any?): Any? {
        val from = input as SignUpData
        // Each nested mapper returns Any?, so its result is cast back to the nullable API type
        // that the SignUpApiModel constructor takes.
        return SignUpApiModel(from.email, from.password, from.deepLink, personDataToApiModelMapper
                .map(from.person) as PersonApiModel?, locationDataToApiModelMapper.map(from.location)
                as LocationApiModel?, notificationOptionsDataToApiModelMapper.map(from.notificationOptions)
                as NotificationOptionsApiModel?)
    }
}
