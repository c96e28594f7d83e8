package mapper

/** The plain one-way mapper base under the package name some callers import. */
typealias Mapper<INPUT, OUTPUT> = InternetServicePresentationMapper<INPUT, OUTPUT>
