package com.zenlafen.plume.prefs

/** The session (location, network, its pods), under the name the pod settings import. */
typealias DisplayPreferences = session.AccountSession
