package bellaccounts

/** The partner's saved accounts, under the name the location set-up imports. */
typealias BellAccountsLocalSource = BellAccountsDataSource
