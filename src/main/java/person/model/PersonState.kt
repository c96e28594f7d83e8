/*
 * Sealed person states: three objects with no data, or a Person carrying a name.
 */
package person.model

sealed class PersonState {
    object Unnamed : PersonState()
    object Anonymous : PersonState()
    object Unidentified : PersonState()

    data class Person(
        val name: String
    ) : PersonState()
}
