package reporting

abstract class TaggedMessage {
    abstract val reportTag: String

    abstract val message: String

    /**
     * Combines the [reportTag] and [message] into a single string.
     *
     * @return The description of the tagged message.
    */
    fun describe() = "$reportTag -> $message"

    /**
     * create always returns a TaggedMessageImpl, so describe() on the result reads e.g. "auth ->
     * expired" for tag "auth" and message "expired".
     */
    companion object Factory {
        /**
         * Creates a [TaggedMessage] object with the given report tag and message.
         *
         * @param reportTag The tag associated with the message.
         *
         * @param message The content of the message.
         *
         * @return A [TaggedMessage] object containing the provided report tag and message.
         */
        fun create(reportTag: String, message: String): TaggedMessage = TaggedMessageImpl(reportTag, message)

        /** [create], under the names the push listener calls. */
        fun factory(tag: String, message: String): TaggedMessage = create(tag, message)

        class TaggedMessageImpl(
            override val reportTag: String,
            override val message: String
        ) : TaggedMessage()
    }
}
