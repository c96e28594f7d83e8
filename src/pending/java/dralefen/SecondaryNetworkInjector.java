/*
 * Single-method contract that takes the CreateSecondaryNetworkFragment instance to inject into.
 */
package dralefen;

import com.galdenix.residential.ui.dralefen.CreateSecondaryNetworkFragment;

public interface SecondaryNetworkInjector {
    void injectCreateSecondaryNetworkFragment(CreateSecondaryNetworkFragment createSecondaryNetworkFragment);
}
