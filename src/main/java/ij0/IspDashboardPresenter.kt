/*
 * Holds a DashboardModel and reloads the dashboard on every resume, cancelling any load still
 * running; onPause cancels it too. Choosing a period or a direction only updates the model and
 * redraws from the last answer, without a new request. show picks the period's levels, then upload
 * or download, and gives the view those devices, highest percentage first.
 */
package ij0

import com.zenlafen.plume.data.model.entity.ConsumptionLevels
import com.zenlafen.plume.data.source.remote.api.CustomerRepository
import com.zenlafen.plume.presentation.ispDashboard.DashboardTab
import com.zenlafen.plume.presentation.ispDashboard.DataDirection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Loads the location's ISP dashboard from the cloud while the screen is resumed and shows the
 * devices of the chosen period and direction, the busiest first.
 */
class IspDashboardPresenter(private val view: IspDashboardView) {

    /**
     * lateinit, so it must be set before onResume, or onResume throws.
     */
    lateinit var customerRepository: CustomerRepository

    private var model = DashboardModel()
    private var loading: Disposable? = null

    /**
     * The new model is not drawn until the next show.
     */
    fun bind(model: DashboardModel) {
        this.model = model
    }

    fun onResume() {
        // Disposing the earlier load keeps two answers from both writing the model.
        loading?.dispose()
        loading = customerRepository.getIspDashboard()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                model.dashboard = it
                show()
            }, { view.showError(it) })
    }

    fun onPause() {
        loading?.dispose()
        loading = null
    }

    fun selectTab(direction: DataDirection) {
        model.direction = direction
        show()
    }

    fun onTabSelected(tab: DashboardTab) {
        model.tab = tab
        show()
    }

    private fun show() {
        // Until a load succeeds, choices are only stored. They apply once an answer arrives.
        val dashboard = model.dashboard ?: return
        val levels: ConsumptionLevels = when (model.tab) {
            DashboardTab.PREVIOUS_DAY -> dashboard.previousDay
            DashboardTab.PREVIOUS_WEEK -> dashboard.previousWeek
            DashboardTab.SINCE_LAST_BILL -> dashboard.sinceLastBill
        }
        // Any direction other than Upload shows download.
        val details = if (model.direction == DataDirection.Upload) levels.upload else levels.download
        // For example, devices at 12, 55 and 33 percent are listed as 55, 33, 12.
        view.showRecyclerData(
            details.devices
                .sortedByDescending { it.percentage }
                .map { DashboardItem(it.mac, it.name, it.icon, it.percentage) }
        )
    }
}
