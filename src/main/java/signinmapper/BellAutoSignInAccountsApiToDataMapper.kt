package signinmapper

/** The partner's auto sign-in accounts, cloud to data model, under the name the auto sign-in source imports. */
typealias BellAutoSignInAccountsApiToDataMapper = partner.authentication.mapper.AutoSignInSectionsApiToDataMapper
