package com.zenlafen.plume.data.model.hallasan

/**
 * The partner's user record inside a customer's partnerUser: its identification entries, each
 * with the login ids the partner knows the user by.
 */
class UserVO {
    var userIdentificationVO: List<UserIdentificationVO>? = null
}
