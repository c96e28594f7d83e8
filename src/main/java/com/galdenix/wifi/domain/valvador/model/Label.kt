/*
 * Named label in two kinds; Provided("x") and UserDefined("x") are never equal.
 */
package com.galdenix.wifi.domain.valvador.model

sealed class Label(
    open val name: String
) {
    data class Provided(
        override val name: String
    ) : Label(name)

    data class UserDefined(
        override val name: String
    ) : Label(name)
}
