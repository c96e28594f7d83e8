package viewstates

/** The ISP dashboard's state, under the name the dashboard screen uses. */
typealias DashboardViewState = dashboardstate.DashboardState
