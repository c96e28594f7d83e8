package resources

import android.content.Context
import java.io.File

/**
 * The partner's resources (its logo and art), kept as files in the app's
 * private folder once the partner configuration has stored them there.
 */
class PartnerResourcesManager(private val context: Context) {

    /** The partner resource file [name]; null for a blank name. The file may not exist yet. */
    fun resourceFile(name: String?): File? =
        name?.takeIf { it.isNotBlank() }?.let { File(File(context.filesDir, FOLDER), it) }

    companion object {
        const val FOLDER = "partner"
    }
}
