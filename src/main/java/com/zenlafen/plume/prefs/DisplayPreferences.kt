package com.zenlafen.plume.prefs

/** Part C (pod settings): the session (location, network, its pods), under the name the pod settings import. */
typealias DisplayPreferences = session.AccountSession
