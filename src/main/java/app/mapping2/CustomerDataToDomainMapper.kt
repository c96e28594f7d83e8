package app.mapping2

import gf.CustomerData
import u41.Customer

/** The customer a followed magic link names, as the sign-in domain names it. */
class CustomerDataToDomainMapper {
    fun toDomain(input: CustomerData): Customer =
        Customer(id = input.id, email = input.email, accountId = input.accountId)
}
