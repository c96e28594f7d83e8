package registrationdata

import registration.model.RegistrationMethod

/** How a new account registers (on the web, by scanning, by hand, or not at all). */
interface AccountRegistrationMethodRepository {
    fun method(): RegistrationMethod
}
