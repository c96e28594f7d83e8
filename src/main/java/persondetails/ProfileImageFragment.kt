package persondetails

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.zenlafen.plume.iguana.R

/**
 * One page of the person's profile pictures: a preset picture ("PROFILE_MAN", "PROFILE_WOMAN")
 * or the person's own picture from a URI.
 */
class ProfileImageFragment : Fragment() {

    private var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        imageUri = arguments?.getString(ARG_URI)?.let(Uri::parse)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(requireContext()).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            contentDescription = getString(R.string.profile_image_description)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        show(view as ImageView)
    }

    /** Shows the picture at [uri] on this page. */
    fun setImageUri(uri: Uri?) {
        imageUri = uri
        arguments = (arguments ?: Bundle()).apply { putString(ARG_URI, uri?.toString()) }
        (view as? ImageView)?.let(::show)
    }

    private fun show(imageView: ImageView) {
        when (val staticImage = arguments?.getString(ARG_STATIC)) {
            null -> {
                // Only pictures on the phone are shown; one that is not there keeps the placeholder.
                val uri = imageUri
                val onPhone = uri != null && (uri.scheme == "content" || (uri.scheme == "file" && java.io.File(uri.path.orEmpty()).isFile))
                if (onPhone) imageView.setImageURI(uri) else imageView.setImageResource(R.drawable.profile_image_placeholder)
            }
            else -> imageView.setImageResource(
                if (staticImage == PROFILE_WOMAN) R.drawable.profile_woman else R.drawable.profile_man
            )
        }
    }

    companion object {
        private const val ARG_URI = "uri"
        private const val ARG_STATIC = "staticImage"
        private const val PROFILE_WOMAN = "PROFILE_WOMAN"

        fun forUri(uri: Uri?) = ProfileImageFragment().apply { arguments = bundleOf(ARG_URI to uri?.toString()) }

        fun forStaticImage(imageId: String) = ProfileImageFragment().apply { arguments = bundleOf(ARG_STATIC to imageId) }

        /** [forStaticImage] and [forUri] under the names the new-person screen calls. */
        fun newInstance(imageId: String) = forStaticImage(imageId)

        fun newInstanceFromUri(uri: Uri) = forUri(uri)
    }
}
