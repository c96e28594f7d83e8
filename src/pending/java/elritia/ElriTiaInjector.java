package elritia;

import com.galdenix.residential.ui.elritia.ElriTiaFragment;

public interface ElriTiaInjector {
    /**
     * Receives the ElriTiaFragment instance whose dependencies are to be injected.
     */
    void injectElriTiaFragment(ElriTiaFragment elriTiaFragment);
}
