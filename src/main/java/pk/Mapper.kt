package pk

/** The one-way mapper base, under the package name some callers import. */
typealias Mapper<INPUT, OUTPUT> = mapper.Mapper<INPUT, OUTPUT>
