/*
 * Converts each kind of TimeoutRule into the matching FeatureStateSource variant and keeps the
 * rule's id; only counted rules carry their count, and detailed rules get null as their second
 * value.
 */
package app.timeout.mapper

import app.data.serialization.BaseMapperDecoder
import rule.TimeoutRule
import timeoutmodel.FeatureStateSource

class TimeoutRuleMapper : BaseMapperDecoder<TimeoutRule, FeatureStateSource>() {

    override fun mapValue(input: TimeoutRule): FeatureStateSource {
        return when (input) {
            is TimeoutRule.Counted -> FeatureStateSource.Counted(input.id(), input.count)
            is TimeoutRule.Basic -> FeatureStateSource.Basic(input.id())
            is TimeoutRule.Detailed -> FeatureStateSource.Detailed(input.id(), null)
        }
    }

}
