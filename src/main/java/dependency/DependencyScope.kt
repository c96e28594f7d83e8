package dependency

/** The one presentation mapper base, under the name and package some callers import. */
typealias DependencyScope<INPUT, OUTPUT> = mapper.InternetServicePresentationMapper<INPUT, OUTPUT>
