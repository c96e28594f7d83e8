/*
 * Splits joined first-name and surname strings on " & " into lists of name entries.
 */
package app.namesplit

import domainmapper.DomainMapper
import namedata.JoinedNamesDataModel
import names.NameEntry
import names.SplitNames

class SplitNamesMapper : DomainMapper<JoinedNamesDataModel, SplitNames>() {
    /**
     * A string without the separator gives one entry, and an empty string gives a single empty
     * entry.
     */
    override fun mapInternal(input: JoinedNamesDataModel): SplitNames =
        SplitNames(
            firsts = input.firstNames.split(" & ").map { NameEntry.FirstName(it) },
            surnames = input.surnames.split(" & ").map { NameEntry.Surname(it) }
        )
}
