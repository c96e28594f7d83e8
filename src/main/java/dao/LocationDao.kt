package dao

import com.zenlafen.plume.domain.entity.Location

/** The cached locations of the customer (table Location). */
interface LocationDao {
    fun insertAll(locations: List<Location>)

    fun clear()
}
