/*
 * People names are either switched off or shown from a collection.
 */
package ui.summary

sealed class PeopleNamesState {
    object Disabled : PeopleNamesState()
    data class Enabled(val peopleNames: Collection<String>) : PeopleNamesState()
}
