package dao

import com.zenlafen.plume.data.model.entity.DashboardResponse
import io.reactivex.Flowable

/** The cached dashboard (table DashboardResponse, one row). */
interface DashboardDao {
    val all: Flowable<List<DashboardResponse>>

    fun insert(dashboardResponse: DashboardResponse)

    fun clear()
}
