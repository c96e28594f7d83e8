package ij0

/** One device of the dashboard's list: its share of the period's traffic, in percent. */
data class DashboardItem(val mac: String, val name: String, val icon: String, val percentage: Float)
