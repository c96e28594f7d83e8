/*
 * Maps each security event filter type onto its feature-state source. Every value keeps its name
 * except ALERT, which becomes DNS_ALERTS.
 */
package app.torrenix.mapping

import app.torrenix.api.FeatureStateSource
import com.galdenix.torrenix.domain.model.SecurityEventFilterType
import io.reactivex.DataToApiMapper

class SecurityEventFilterTypeToDataMapper : DataToApiMapper<SecurityEventFilterType, FeatureStateSource>() {

    /**
     * This is an exhaustive when with no else branch, so a new filter type fails to compile until
     * it is mapped here.
     */
    override fun mapInternal(input: SecurityEventFilterType): FeatureStateSource = when (input) {
        SecurityEventFilterType.ALERT -> FeatureStateSource.DNS_ALERTS
        SecurityEventFilterType.MALWARE -> FeatureStateSource.MALWARE
        SecurityEventFilterType.PHISHING -> FeatureStateSource.PHISHING
        SecurityEventFilterType.KIDS -> FeatureStateSource.KIDS
        SecurityEventFilterType.TEENAGERS -> FeatureStateSource.TEENAGERS
        SecurityEventFilterType.ADULT_SENSITIVE -> FeatureStateSource.ADULT_SENSITIVE
    }
}
