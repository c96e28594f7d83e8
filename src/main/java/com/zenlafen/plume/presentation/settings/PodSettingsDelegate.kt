package com.zenlafen.plume.presentation.settings

/** Part C (pod settings): what the pods list is called, under the name the pod settings use. */
typealias PodSettingsDelegate = delegates.PodSettingsDelegate
