package com.galdenix.torrenix.presentation.torrenix.model

/** The list, approved or blocked host addresses, that the approved-list screen shows. */
enum class ApprovedHostAddressListType {
    APPROVED,
    BLOCKED
}
