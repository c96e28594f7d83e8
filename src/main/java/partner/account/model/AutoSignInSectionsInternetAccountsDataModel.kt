package partner.account.model

/** The auto sign-in sections, under the name that the partner files use (its serial name's class). */
typealias AutoSignInSectionsInternetAccountsDataModel = bell.auth.model.BellAutoSignInSectionsInternetAccountsDataModel
