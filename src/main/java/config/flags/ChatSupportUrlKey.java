package config.flags;

import config.FeatureKey;

/** URL of the chat support page. */
public final class ChatSupportUrlKey extends FeatureKey {
    public static final ChatSupportUrlKey INSTANCE = new ChatSupportUrlKey();

    public ChatSupportUrlKey() {
        // Every instance passes the same "chat_support_url" key to FeatureKey.
        super("chat_support_url");
    }
}
