package mapper.ui

/** The one presentation mapper base, under the name and package some callers import. */
typealias FeedbackItemMapper<INPUT, OUTPUT> = mapper.InternetServicePresentationMapper<INPUT, OUTPUT>
