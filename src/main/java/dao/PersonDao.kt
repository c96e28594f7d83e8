package dao

import com.zenlafen.plume.domain.entity.person.Person
import io.reactivex.Single

/** The cached people of the location (table Person). */
interface PersonDao {
    val all: Single<List<Person>>

    fun update(person: Person)

    fun deletePerson(id: String?)

    fun clear()

    /** Drops every cached person and stores these instead. */
    fun replaceAll(persons: List<Person>)
}
