package com.zenlafen.plume.presentation.secureProtect.locationsecurity

/** A tap on one of the location protection screen's rows. */
enum class LocationAction { ENABLE, DISABLE, CUSTOM }
