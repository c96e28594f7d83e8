package picture

/** The picture chosen for a profile: its image id and where the image is found. */
data class ProfilePictureMetaData(
    val imageId: String,
    val imageUri: String,
)
