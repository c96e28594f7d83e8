package com.zenlafen.plume

/** The user's session manager, under the package name the debug settings import. */
typealias UserManager = c30.UserManager
