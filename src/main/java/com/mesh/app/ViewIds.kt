/*
 * Exposes the dynamic card's generated R.id values as properties, so the card code reads them
 * through this object rather than from R.
 */
package com.mesh.app

import com.zenlafen.plume.iguana.R

/** The ids of the onboarding's dynamic card (view_connect_pieces_dynamic_card), as BeldaVexDynamicCard looks them up. */
object ViewIds {
    val popupDynamicCardTitleText = R.id.popupDynamicCardTitleText
    val popupDynamicCardDescText = R.id.popupDynamicCardDescText
    val popupDynamicCardImageView = R.id.popupDynamicCardImageView
    val popupDynamicCardClearButton = R.id.popupDynamicCardClearButton
    val popupDynamicCardPrimaryButton = R.id.popupDynamicCardPrimaryButton
    val popupDynamicCardSecondaryButton = R.id.popupDynamicCardSecondaryButton
    val popupDynamicCardOutlineButton = R.id.popupDynamicCardOutlineButton
    /**
     * These two properties have shorter names than their ids, popupDynamicCardProgressText and
     * popupDynamicCardProgressBar.
     */
    val progressTextView = R.id.popupDynamicCardProgressText
    val progressBar = R.id.popupDynamicCardProgressBar
}
