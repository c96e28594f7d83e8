package app.mapping2

import customerrequest.AccountCreationInput
import customerrequest.PlaceholderResult
import io.reactivex.a_2

class PlaceholderMapper : a_2<AccountCreationInput, PlaceholderResult>() {

    override fun e(input: AccountCreationInput): PlaceholderResult {
        PlaceholderResult()
        throw NullPointerException()
    }
}
