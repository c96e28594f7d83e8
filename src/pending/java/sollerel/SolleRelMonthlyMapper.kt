/*
 * Turns a SolleRelMonthlyPresentation into its list UI model. Each monthly entry is converted in
 * order by the injected presentation-to-UI mapper, and the network name is copied unchanged.
 */
package sollerel

import javax.inject.Inject
import networkoutagepresentation.SolleRelMonthlyPresentation
import networkoutageui.SolleRelMonthlyListUi
import uimapper.FeedbackItemMapper

internal class SolleRelMonthlyMapper @Inject constructor(
    private val solleRelMonthlyPresentationToUiMapper: SolleRelMonthlyPresentationToUiMapper
) : FeedbackItemMapper<SolleRelMonthlyPresentation, SolleRelMonthlyListUi>() {
    override fun map(input: SolleRelMonthlyPresentation) = SolleRelMonthlyListUi(
        solleRelListMonthly = input.solleRelListMonthly.map(solleRelMonthlyPresentationToUiMapper::toUi),
        networkName = input.networkName
    )
}
