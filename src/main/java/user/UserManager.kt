package user

/** The user's session as the onboarding sees it, under the package some screens import. */
typealias UserManager = c30.UserManager
