package km0

import android.content.res.AssetManager

/** Reads a file of the app's assets as text. */
class AssetsUtil {
    fun readAsset(assets: AssetManager, path: String): String =
        assets.open(path).bufferedReader().use { it.readText() }
}
