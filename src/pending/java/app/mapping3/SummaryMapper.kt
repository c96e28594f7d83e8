/*
 * Builds a PresentationSummary from an internet service input, passing id, name, type, status,
 * count and description by position and filling the four string slots between type and status with
 * empty strings.
 */
package app.mapping3

import internetservice.InternetServiceInput
import presentation.InternetServicePresentationMapper
import servicesummary.PresentationSummary

class SummaryMapper: InternetServicePresentationMapper<InternetServiceInput, PresentationSummary>() {
    override fun map(input: InternetServiceInput): PresentationSummary {
        return PresentationSummary(
            input.id,
            input.name,
            input.type,
            "",
            "",
            "",
            "",
            input.status,
            input.count,
            input.description
        )
    }

}
