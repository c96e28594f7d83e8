package contexts

/** What a screen's analytics events are about: one device, one person or the whole location. */
enum class ContextType {
    Device,
    Person,
    Location,
}
