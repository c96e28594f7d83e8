/*
 * Maps an AccountCreationInput to a PlaceholderResult; mapInternal builds one, discards it, then
 * throws NullPointerException.
 */
package app.mapping2

import customerrequest.AccountCreationInput
import customerrequest.PlaceholderResult
import io.reactivex.DataToApiMapper

class PlaceholderMapper : DataToApiMapper<AccountCreationInput, PlaceholderResult>() {

    override fun mapInternal(input: AccountCreationInput): PlaceholderResult {
        PlaceholderResult()
        throw NullPointerException()
    }
}
