package contact

import android.net.Uri

/** A way to reach support: what the user reads, and the intent's action and address. */
data class ContactAction(val displayValue: String, val action: String, val uri: Uri)
