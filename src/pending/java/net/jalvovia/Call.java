/*
 * Contract for a single request call that can run synchronously, be queued with a callback, or be
 * cancelled.
 */
package net.jalvovia;

public interface Call extends Cloneable {

  interface Factory {
    Call newCall(Request request);
  }

  void cancel();

  void enqueue(Callback callback);

  Response execute();

  boolean isCanceled();

  Request request();
}
