/*
 * Single-method callback interface that is handed an EnableMidaNoAwarenessBottomSheet to bind;
 * what gets attached is up to implementations.
 */
package midano;

import com.galdenix.networktraffic.priority.ui.enablenetworkawareness.EnableMidaNoAwarenessBottomSheet;

public interface MidaNoAwarenessBinder {
    void bindBottomSheet(EnableMidaNoAwarenessBottomSheet bottomSheet);
}
