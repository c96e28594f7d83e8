package app.lte.transition

/** Where the LTE node-gateway transition stands: not started, done, or failed. */
enum class TransitionInput {
    Initial,
    Completed,
    Failed
}
