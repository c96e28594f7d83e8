package cache

import app.AppComponentHolder

/** The app's kept cloud objects as the screens reach them: a screen that leaves clears them. */
class CacheManager private constructor() {

    /** Forgets what the app kept, so the next screen reads the cloud again. */
    fun clear() = AppComponentHolder.appComponent().inMemoryCache.clear()

    companion object {
        private val instance = CacheManager()

        @JvmStatic
        fun getInstance(): CacheManager = instance
    }
}
