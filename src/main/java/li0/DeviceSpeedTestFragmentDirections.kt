package li0

import android.os.Bundle
import androidx.navigation.NavDirections
import com.zenlafen.plume.iguana.R

/**
 * The speed test's way on to the partner's newer speed test. That screen is in no file of the
 * tree, so the action has no destination on the graph; the screen offers it only while the
 * partner turns the newer test on.
 */
object DeviceSpeedTestFragmentDirections {
    fun actionToNewSpeedTest(): NavDirections = object : NavDirections {
        override val actionId = R.id.action_deviceSpeedTest_to_newSpeedTest
        override val arguments = Bundle()
    }
}
