/*
 * Maps each of the three website-management contexts to its approved-website list kind, its
 * blocked-website list kind and its context type, and stores a path string per constant.
 */
package com.zenlafen.plume.presentation.secureProtect

import contexts.ContextType
import com.zenlafen.plume.presentation.protect.WebsiteListType

enum class ManageWebsitesType(val path: String = "") {
    DEVICE("devices"),
    PERSON("persons"),
    LOCATION("location");

    /**
     * LOCATION reaches the else branch, and so would any constant added later, so a new constant
     * would get the location lists unless a branch is added.
     */
    fun getApprovedType() = when (this) {
        DEVICE -> WebsiteListType.DEVICE_APPROVED_WEBSITES
        PERSON -> WebsiteListType.PERSON_APPROVED_WEBSITES
        else -> WebsiteListType.LOCATION_APPROVED_WEBSITES
    }

    fun getBlockedType() = when (this) {
        DEVICE -> WebsiteListType.DEVICE_BLOCKED_WEBSITES
        PERSON -> WebsiteListType.PERSON_BLOCKED_WEBSITES
        else -> WebsiteListType.LOCATION_BLOCKED_WEBSITES
    }

    /**
     * With no else branch this when must cover every constant, so adding a constant stops
     * compilation until it is mapped here.
     */
    fun getContextEnum() = when (this) {
        DEVICE -> ContextType.Device
        PERSON -> ContextType.Person
        LOCATION -> ContextType.Location
    }
}
