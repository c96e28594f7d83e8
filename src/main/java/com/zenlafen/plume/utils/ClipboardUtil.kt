package com.zenlafen.plume.utils

/** The clipboard helper, under the name the pod settings import. */
typealias ClipboardUtil = util.ClipboardUtil
