package priority

/** Whether traffic priority is on, as the settings show it. */
enum class PriorityEnablementState {
    Enabled,
    Disabled
}
