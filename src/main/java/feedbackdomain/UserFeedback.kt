package feedbackdomain

/** One change the user makes to the feedback being written: the items picked, a comment, an e-mail. */
sealed class UserFeedback {
    object None : UserFeedback()
    data class Email(val email: String) : UserFeedback()
    data class Negative(val items: List<Item>) : UserFeedback()
    data class Positive(val items: List<Item>) : UserFeedback()
    data class Comment(val comment: String) : UserFeedback()

    /** A feedback item the user ticked, by its shown text. */
    data class Item(val text: String)
}
