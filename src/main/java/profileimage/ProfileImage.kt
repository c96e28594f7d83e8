package profileimage

/** The one-off commands of the profile picture options, as the app's. */
typealias BusinessUnitSelectNavigation = mvi.BusinessUnitSelectNavigation

/** The options' state; they show nothing that changes. */
class Consumer
