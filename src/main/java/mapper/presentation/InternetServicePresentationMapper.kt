package mapper.presentation

/** The one presentation mapper base, under the package name some callers import. */
typealias InternetServicePresentationMapper<INPUT, OUTPUT> = mapper.InternetServicePresentationMapper<INPUT, OUTPUT>
