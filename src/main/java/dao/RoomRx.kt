package dao

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import com.google.gson.Gson
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.concurrent.Callable

/**
 * What the hand-written DAOs share: a query that emits again whenever one of its tables changes
 * (as Room's RxJava support does), and the JSON form of the values kept in TEXT columns.
 */
object RoomRx {
    private val gson = Gson()

    @JvmStatic
    fun <T : Any> flowable(db: RoomDatabase, tables: Array<String>, query: Callable<T>): Flowable<T> =
        Flowable.create<T>({ emitter ->
            val observer = object : InvalidationTracker.Observer(tables) {
                override fun onInvalidated(tables: Set<String>) {
                    if (!emitter.isCancelled) emitter.onNext(query.call())
                }
            }
            db.invalidationTracker.addObserver(observer)
            emitter.setCancellable { db.invalidationTracker.removeObserver(observer) }
            emitter.onNext(query.call())
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.io())

    @JvmStatic
    fun toJson(value: Any?): String? = value?.let { gson.toJson(it) }

    @JvmStatic
    fun <T> fromJson(text: String?, type: Type): T? = text?.let { gson.fromJson<T>(it, type) }
}
