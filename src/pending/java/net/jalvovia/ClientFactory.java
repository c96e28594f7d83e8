package net.jalvovia;

import common.DefaultValues;

import kotlin.jvm.JvmField;

import net.internal.ClientInitializer;

public interface ClientFactory {
  @JvmField
  public static final DefaultValues DEFAULT = new DefaultValues();

  // Evaluated when the interface is initialized; creates a ClientInitializer as a side effect.
  public static final boolean STATIC_INIT = initialize();

  Request newCall(RequestOptions requestOptions, Response response);

  static boolean initialize() {
    new ClientInitializer();
    return true;
  }
}
