/*
 * Loads and saves cookies per URL; NO_COOKIES holds a shared NoCookies instance.
 */
package net.jalvovia;

import java.util.List;

import kotlin.jvm.JvmField;

public interface CookieJar {
  @JvmField
  public static final NoCookies NO_COOKIES = new NoCookies();

  List<Cookie> loadForRequest(HttpUrl httpUrl);

  void saveFromResponse(HttpUrl httpUrl, List<Cookie> cookies);
}
