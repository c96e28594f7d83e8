/*
 * Wire strings that the profile type enum serializes its constants to.
 */
@file:JvmName("ProfileTypeApiModelKt")

package com.galdenix.common.data.location.model

const val PROFILE_TYPE_AUTO = "auto"

const val PROFILE_TYPE_SMALLBUSINESS = "smallbusiness"
