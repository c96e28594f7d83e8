package dao

import com.zenlafen.plume.domain.entity.homefacade.ForceGraph
import io.reactivex.Completable
import io.reactivex.Maybe

/** The cached topology graph (table ForceGraph, one row). */
interface ForceGraphDao {
    val all: Maybe<ForceGraph>

    fun insert(forceGraph: ForceGraph): Completable

    fun clear()
}
