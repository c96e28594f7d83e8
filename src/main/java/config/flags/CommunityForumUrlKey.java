/*
 * Feature key with identifier "community_forum_url", shared through INSTANCE; the public
 * constructor still allows other instances.
 */
package config.flags;

import config.FeatureKey;

/** URL of the community forum. */
public final class CommunityForumUrlKey extends FeatureKey {
    public static final CommunityForumUrlKey INSTANCE = new CommunityForumUrlKey();

    public CommunityForumUrlKey() {
        super("community_forum_url");
    }
}
