package com.zenlafen.plume.utils

/** Part C (pod settings): the clipboard helper, under the name the pod settings import. */
typealias ClipboardUtil = util.ClipboardUtil
