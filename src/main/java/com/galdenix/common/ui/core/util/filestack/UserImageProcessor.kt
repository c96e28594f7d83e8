package com.galdenix.common.ui.core.util.filestack

import android.content.Context

/**
 * Handles the user's pictures (people, pods) for the screens that show them; made with the
 * screen's context, as the debug component library does.
 */
class UserImageProcessor(val context: Context)
