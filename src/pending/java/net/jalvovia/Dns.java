/*
 * Resolves a hostname to a list of addresses; SYSTEM holds a shared NavigationHelper instance.
 */
package net.jalvovia;

import java.net.InetAddress;
import java.util.List;

import kotlin.jvm.JvmField;

public interface Dns {
  @JvmField
  public static final NavigationHelper SYSTEM = new NavigationHelper();

  List<InetAddress> lookup(String hostname);
}
