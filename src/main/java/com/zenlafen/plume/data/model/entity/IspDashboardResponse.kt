/*
 * Models an ISP usage dashboard: one account plus consumption levels for the previous day, the
 * previous week and the period since the last bill, with a derived usage percentage. The companion
 * builds either a fixed sample dashboard, where a flag picks unlimited or metered bandwidth, or an
 * empty one stamped with the current time.
 */
package com.zenlafen.plume.data.model.entity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class IspDashboardResponse(
    val id: String,

	val lastUpdated: String,

	val account: IspDashboardAccount,

	val previousDay: ConsumptionLevels,

	val previousWeek: ConsumptionLevels,

	val sinceLastBill: ConsumptionLevels
) {
	/**
	 * Gives usage since the last bill as a percentage of baseBandwidth parsed as a float, so usage
	 * 500 against "1000" gives 500 * 100 / 1000 = 50; unlimited accounts return 0 before any
	 * parsing.
	 */
	fun percentage(): Float {
		return if (account.isUnlimited) 0F
		else account.totalUsageSinceLastBill * percentageRatio / (account.baseBandwidth.toFloatOrNull() ?: 0F)
	}

	companion object {
        private const val percentageRatio = 100F
        /**
         * The 'T' and 'Z' are quoted literals, not zone fields, so the output always ends in a
         * plain Z.
         */
        private const val timePattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

        /**
         * Sample data: isUnlimited sets both the account flag and baseBandwidth ("Unlimited" or a
         * numeric string), and all three consumption levels hold identical device lists.
         */
        fun getDashboard(isUnlimited: Boolean): IspDashboardResponse =
            IspDashboardResponse(
                "b1",
                "2019-03-26T18:00:21.639Z",
                IspDashboardAccount("DM0000000000001", if(isUnlimited) "Unlimited" else "10975363397", 28, 10000,
                    870000, 27000, 9975363397, isUnlimited),
                ConsumptionLevels(
                    ConsumptionDetails(
                        969203707,
                        listOf(IspDevice("02:00:00:00:00:01", 99.56f, "Robins-iPad", "tablet-ipad"),
                               IspDevice("02:00:00:00:00:02", 0.15f, "Asus", "smartphone-android"))),
                    ConsumptionDetails(
                        85629351,
                        listOf(IspDevice("02:00:00:00:00:01", 89.87f, "Robins-iPad", "tablet-ipad"),
                               IspDevice("02:00:00:00:00:02", 0.0f, "Asus", "smartphone-android")))
                ), ConsumptionLevels(
                    ConsumptionDetails(
                        969203707,
                        listOf(IspDevice("02:00:00:00:00:01", 99.56f, "Robins-iPad", "tablet-ipad"),
                               IspDevice("02:00:00:00:00:02", 0.15f, "Asus", "smartphone-android"))),
                    ConsumptionDetails(
                        85629351,
                        listOf(IspDevice("02:00:00:00:00:01", 89.87f, "Robins-iPad", "tablet-ipad"),
                               IspDevice("02:00:00:00:00:02", 0.0f, "Asus", "smartphone-android")))
                ), ConsumptionLevels(
                    ConsumptionDetails(
                        969203707,
                        listOf(IspDevice("02:00:00:00:00:01", 99.56f, "Robins-iPad", "tablet-ipad"),
                               IspDevice("02:00:00:00:00:02", 0.15f, "Asus", "smartphone-android"))),
                    ConsumptionDetails(
                        85629351,
                        listOf(IspDevice("02:00:00:00:00:01", 89.87f, "Robins-iPad", "tablet-ipad"),
                               IspDevice("02:00:00:00:00:02", 0.0f, "Asus", "smartphone-android")))
                )
            )

		/**
		 * Blank placeholder whose lastUpdated is the current time in timePattern; Locale.US keeps
		 * the digits independent of the device locale.
		 */
		fun empty(): IspDashboardResponse {
            return IspDashboardResponse(
				"",
                SimpleDateFormat(timePattern, Locale.US).format(Date()),
                IspDashboardAccount.empty(),
				ConsumptionLevels.empty(),
                ConsumptionLevels.empty(),
                ConsumptionLevels.empty()
            )
        }
	}
}
