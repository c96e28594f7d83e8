package uiintent

/** Something the user does on a screen that the screen hands to its logic. */
interface UiIntent
