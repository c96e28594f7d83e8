package com.zenlafen.plume.data.model.hallasan

/** One identification entry of a partner user; the first login id is the partner user id. */
class UserIdentificationVO {
    var loginID: List<String>? = null
}
