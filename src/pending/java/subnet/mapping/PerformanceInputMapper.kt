/*
 * Maps a four-part performance input by position onto the PerformanceModel's subscription,
 * last-test time, test-in-progress and bit-rate fields.
 */
package subnet.mapping

import performance.PerformanceInput
import performanceui.PerformanceModel
import presentationmapping.DependencyScope

class PerformanceInputMapper :
    DependencyScope<PerformanceInput, PerformanceModel>() {
    override fun mapToPresentation(input: PerformanceInput): PerformanceModel {
        // Fields are assigned by position, first to fourth, so reordering the input's components
        // changes which model field each one fills.
        return input.run {
            PerformanceModel(
                hasSubscription = first,
                lastTestAt = second,
                isTestInProgress = third,
                bitRateModel = fourth
            )
        }
    }
}
