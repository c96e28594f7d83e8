package sourcesmodel

/** The stored sources; no member is read yet. */
class SourcesDataModel
