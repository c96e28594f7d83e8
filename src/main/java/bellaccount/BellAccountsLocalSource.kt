package bellaccount

/** The partner's saved accounts, under the name the location list imports. */
typealias BellAccountsLocalSource = bellaccounts.BellAccountsDataSource
