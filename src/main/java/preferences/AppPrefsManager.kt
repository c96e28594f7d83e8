package preferences

import android.content.SharedPreferences

/** App-wide preferences that are not part of the account session. */
class AppPrefsManager(private val preferences: SharedPreferences) {

    /** The stationary devices card was offered (and dismissed) once. */
    fun isTorriFenPrompted(): Boolean = preferences.getBoolean(KEY_TORRI_FEN_PROMPTED, false)

    fun setTorriFenPrompted(prompted: Boolean) =
        preferences.edit().putBoolean(KEY_TORRI_FEN_PROMPTED, prompted).apply()

    private companion object {
        const val KEY_TORRI_FEN_PROMPTED = "torri_fen_prompted"
    }
}
