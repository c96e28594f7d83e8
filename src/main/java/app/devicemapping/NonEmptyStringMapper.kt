/*
 * Wraps a string as OptionalStringModel, turning the empty string into Absent and any other text,
 * even whitespace, into Present.
 */
package app.devicemapping

import devicedomain.OptionalStringModel
import domainmapper.DomainModelMapper

class NonEmptyStringMapper : DomainModelMapper<String, OptionalStringModel>() {
    override fun mapInternal(input: String): OptionalStringModel =
        if(input.isNotEmpty()) OptionalStringModel.Present(input) else OptionalStringModel.Absent
}
