package pf

/** The partner's account type (residential, small business, ...), under the name the support links import. */
typealias AccountType = partner.domain.LoginAccountType
