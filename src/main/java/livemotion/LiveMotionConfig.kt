package livemotion

import preferences.AppPrefsManager
import relativedate.RelativeDateMapper

/** What the live motion delegate needs besides its view. */
class LiveMotionConfig(
    val appPrefs: AppPrefsManager,
    val relativeDateMapper: RelativeDateMapper,
)
