package com.galdenix.residential.presentation.feedback

import presentation.PresentationDestination

/** After the comment: the screen that asks for the user's e-mail. */
object ContactDetailsFeedbackDestination : PresentationDestination

/** The thank-you screen; its long description tells the user they will be contacted. */
data class SubmittedFeedbackDestination(val isDescriptionLong: Boolean) : PresentationDestination

/** After the ticked items: the screen that asks for a free comment. */
object CustomFeedbackDestination : PresentationDestination
