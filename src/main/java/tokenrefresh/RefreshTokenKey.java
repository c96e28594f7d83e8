/*
 * Grouped key placed in the Token key group, identified by a one-element name list holding
 * REFRESH_TOKEN, with null as its third argument, and shared via instance.
 */
package tokenrefresh;

import preferences.GroupedKey;
import preferences.KeyGroup;

import kotlin.collections.CollectionsKt;

public final class RefreshTokenKey extends GroupedKey {

    public static final RefreshTokenKey instance = new RefreshTokenKey();

    public RefreshTokenKey() {
        super(KeyGroup.Token.instance, CollectionsKt.listOf("REFRESH_TOKEN"), null);
    }

}
