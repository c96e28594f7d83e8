/*
 * Maps each UserType to a fixed lowercase label, so Employee becomes "employee".
 */
package app.labels

import user.UserType

class UserTypeLabels {
    fun toLabel(input: UserType) = when (input) {
        UserType.Adult -> "adult"
        UserType.Employee -> "employee"
    }
}
