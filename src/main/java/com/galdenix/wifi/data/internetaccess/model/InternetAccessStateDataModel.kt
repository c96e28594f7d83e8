/*
 * Models internet access as one of four cases: accessible, a timeout with milliseconds left,
 * frozen under a template id, or frozen and timed out together.
 */
package com.galdenix.wifi.data.internetaccess.model

sealed class InternetAccessStateDataModel {
    object Accessible : InternetAccessStateDataModel()
    data class Timeout(val timeLeftInMillis: Long) : InternetAccessStateDataModel()
    data class Frozen(val templateId: String) : InternetAccessStateDataModel()
    data class FrozenTimeout(
        val timeLeftInMillis: Long,
        val templateId: String
    ) : InternetAccessStateDataModel()
}
