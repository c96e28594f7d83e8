/*
 * Serializable payload holding one Boolean flag, written under the JSON key homeAwayActive.
 */
package com.galdenix.common.data.meldaro.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class MeldaRoModifySmartActivationStateApiModel(
    @SerialName("homeAwayActive") val isAlertsAutoActivationEnabled: Boolean
)
