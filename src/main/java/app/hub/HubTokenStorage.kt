package app.hub

/** Where the SmartThings hub's session is kept: its address, refresh token, time and whether it is active. */
interface HubTokenStorage {
    fun isSessionActive(): Boolean
    fun saveUrl(url: String)
    fun saveRefreshToken(refreshToken: String)
    fun saveTimestamp(timestamp: Long)
    fun setSessionActive()
}
