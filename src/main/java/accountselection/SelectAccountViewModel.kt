package accountselection

/**
 * The account choice's view model: the ISP login's own (one per activity, so that the choice
 * reaches the login that found the accounts), under the package name the account choice imports.
 */
typealias SelectAccountViewModel = lj0.LoginViewModel
