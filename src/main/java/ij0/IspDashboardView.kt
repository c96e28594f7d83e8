package ij0

/** The ISP dashboard screen as its presenter sees it. */
interface IspDashboardView {
    fun showRecyclerData(recyclerData: List<DashboardItem>)
    fun showError(throwable: Throwable)
}
