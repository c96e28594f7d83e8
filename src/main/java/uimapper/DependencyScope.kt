package uimapper

/** The presentation mapper base under the name some UI mappers import. */
typealias DependencyScope<INPUT, OUTPUT> = mapper.InternetServicePresentationMapper<INPUT, OUTPUT>
