package com.zenlafen.plume.presentation.ispDashboard

/** The dashboard's periods, in the order of the screen's tabs. */
enum class DashboardTab { PREVIOUS_DAY, PREVIOUS_WEEK, SINCE_LAST_BILL }
