/*
 * Base for deep-link sources: subclasses list the links, while the base URL and the disabled flag
 * are defaults they may override.
 */
package launch;

import java.util.Collection;

public abstract class DeepLinkSource {
    public final LaunchLogo.DelayedLogo delayedLogo = new LaunchLogo.DelayedLogo();

    public abstract Collection<LoginInputType> getLinks();

    public String getDeepLinkBaseUrl() {
        return "https://links.example/";
    }

    public boolean isEnabled() {
        return false;
    }
}
