package listeners

/** The animation listener for callers that only care about the end. */
typealias AnimationEndListener = listener.AnimationEndListener
