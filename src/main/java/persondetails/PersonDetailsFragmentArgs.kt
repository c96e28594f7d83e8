package persondetails

import android.os.Bundle
import androidx.navigation.NavArgs

/** The person screen's arguments: the person's [id], and [editMode] to open with the name being edited. */
data class PersonDetailsFragmentArgs(
    val id: String,
    val editMode: Boolean = false,
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("id", id)
        putBoolean("editMode", editMode)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PersonDetailsFragmentArgs {
            bundle.classLoader = PersonDetailsFragmentArgs::class.java.classLoader
            val id = requireNotNull(bundle.getString("id")) { "Argument \"id\" is missing." }
            return PersonDetailsFragmentArgs(id, bundle.getBoolean("editMode", false))
        }
    }
}
