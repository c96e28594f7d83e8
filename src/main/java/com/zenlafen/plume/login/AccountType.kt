package com.zenlafen.plume.login

/**
 * Kind of account signed in: a home (residential) one or a small-business one. Business accounts
 * get the business wording across the app.
 */
enum class AccountType {
    RESIDENTIAL,
    BUSINESS,
}
