/*
 * Typed storage key for a list of scope and access-right strings, named
 * "scopes_and_access_rights", built with an empty list as its second argument.
 */
package app.scopes;

import java.util.List;

import kotlin.collections.CollectionsKt;

import storage.StorageKey;

public final class ScopesAndAccessRightsKey extends StorageKey<List<? extends String>> {
  public static final ScopesAndAccessRightsKey INSTANCE;
  public ScopesAndAccessRightsKey() {
    super("scopes_and_access_rights", CollectionsKt.emptyList());
  }
  static {
    INSTANCE = new ScopesAndAccessRightsKey();
  }
}
