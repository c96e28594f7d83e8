package dao

import com.zenlafen.plume.domain.entity.summary.SummaryResponse
import io.reactivex.Completable

/** The cached summary of the location (table SummaryResponse, one row). */
interface SummaryDao {
    fun insert(summary: SummaryResponse): Completable

    fun clear()
}
