package images

/** The sizes images are loaded at, in dp. */
enum class ImageSize(val dp: Int) {
    SMALL(40),
    MEDIUM(64),
    LARGE(96),
}
