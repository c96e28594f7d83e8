package bell.auth.model

/** The ISP sign-in data models, under the names that the ISP sign-in files use (their serial names). */
typealias BellAutoSignInAccountsDataModel = partner.account.model.AutoSignInAccountsDataModel

typealias BellAutoSignInInternetAccountsDataModel = partner.account.model.AutoSignInInternetAccountsDataModel

typealias BellAccountInformationDataModel = partner.account.model.AccountInformationDataModel

typealias CreateAccountLinkDataModel = BellCreateAccountLinkDataModel

typealias PasswordResetLinkDataModel = BellPasswordResetLinkDataModel
