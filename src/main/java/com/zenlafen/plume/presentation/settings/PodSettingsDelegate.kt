package com.zenlafen.plume.presentation.settings

/** What the pods list is called, under the name the pod settings use. */
typealias PodSettingsDelegate = delegates.PodSettingsDelegate
