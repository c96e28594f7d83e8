package binding

import flags.FeatureFlag

/** Applies a feature flag's state to a screen: each state the flag reports goes to [onState], a failure to read it to [onError]. */
class StateBinder {

    fun bind(flag: FeatureFlag, onState: (Boolean) -> Unit, onError: (Throwable) -> Unit) {
        flag.state().subscribe({ onState(it) }, { onError(it) })
    }
}
