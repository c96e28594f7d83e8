package node

import com.zenlafen.plume.domain.entity.node.Node
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

/** The cached pods of the location (table Node). */
interface NodeDao {
    val all: Single<List<Node>>

    fun findById(id: String?): Flowable<Node>

    fun insert(node: Node)

    fun insertAll(nodes: List<Node>?)

    fun deleteNode(id: String?): Completable

    fun clear()
}
