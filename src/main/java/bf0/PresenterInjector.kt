package bf0

/** What fills the presenters that screens make themselves: the app's component. */
typealias PresenterInjector = AppComponent
