package signin.model

/** The one partner sign-in result, under the package some callers import. */
typealias SignInResultDataModel = partner.auth.model.SignInResultDataModel
