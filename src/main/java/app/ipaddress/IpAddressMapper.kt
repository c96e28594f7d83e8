/*
 * Maps an IP address string to a subnet input: empty or whitespace-only text becomes the
 * not-available input, and any other text is wrapped unchanged as a custom subnet.
 */
package app.ipaddress

import presentationmapper.InternetServicePresentationMapper
import subnet.SubnetInput

class IpAddressMapper : InternetServicePresentationMapper<String, SubnetInput>() {

    override fun map(input: String): SubnetInput = when {
        input.isBlank() -> SubnetInput.NotAvailableInput
        else -> SubnetInput.CustomSubnetInput(input)
    }
}
