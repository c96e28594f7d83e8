package nodeconfiguration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * What the advanced setup's screens share: the pod chosen to configure, and whether the last
 * configuration written on it was applied (null while it is being written).
 */
class AdvancedSetupSession {

    var nodeId: String? = null

    private val applied = MutableLiveData<Boolean?>(null)

    val configurationApplied: LiveData<Boolean?> = applied

    fun onApplying() {
        applied.value = null
    }

    fun onApplied(isApplied: Boolean) {
        applied.value = isApplied
    }
}
