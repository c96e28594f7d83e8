package com.mesh.app

import com.zenlafen.plume.iguana.R

/** The attribute sets of the onboarding's cards. */
object ViewStyleables {
    /** Indices: 0 primary action, 1 secondary action, 2 title, 3 image, 4 description. */
    @JvmField
    val BeldaVexDynamicCard: IntArray = R.styleable.BeldaVexDynamicCard
}
