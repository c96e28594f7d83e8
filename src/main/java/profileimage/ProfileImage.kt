package profileimage

/** Part G (profile picture options, RS-36): the one-off commands of the profile picture options, as the app's. */
typealias BusinessUnitSelectNavigation = mvi.BusinessUnitSelectNavigation

/** Part G (profile picture options, RS-36): the options' state; they show nothing that changes. */
class Consumer
