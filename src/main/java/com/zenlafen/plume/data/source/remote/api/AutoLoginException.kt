package com.zenlafen.plume.data.source.remote.api

/** A change that a session signed in automatically (without the user's credentials) may not make. */
class AutoLoginException : Exception("Not allowed in auto-login mode")
