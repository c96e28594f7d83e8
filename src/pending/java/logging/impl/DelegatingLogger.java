/*
 * Logger that forwards each logging call to a target that delegate() picks at call time. It uses
 * the assigned delegate if there is one. Otherwise it uses the no-op logger when disabled, or else
 * a lazily built EventDelegate that receives this logger and the shared event queue. Equality and
 * hash code depend only on the name. isDelegateLocationAware() reflectively probes the delegate
 * for log(LoggingEvent) and caches the answer.
 */
package logging.impl;

import java.lang.reflect.Method;
import java.util.Queue;

import logging.Logger;
import logging.event.EventDelegate;
import logging.event.EventRecord;
import logging.event.LoggingEvent;

import org.slf4j.helpers.NOPLogger;

public final class DelegatingLogger implements Logger {
  public final boolean disabled;
  /**
   * Volatile, so a delegate assigned on one thread is seen by logging calls on other threads;
   * while it is null, delegate() picks a fallback.
   */
  public volatile Logger delegate;
  /**
   * Tri-state cache: null means the delegate has not been probed yet; after the probe it holds
   * TRUE or FALSE.
   */
  public Boolean delegateLocationAware;
  public EventDelegate eventDelegate;
  public Queue<EventRecord> eventQueue;
  public final String name;
  /**
   * Set only when the probe finds log(LoggingEvent) on the delegate.
   */
  public Method logMethod;

  public DelegatingLogger(String name, Queue<EventRecord> eventQueue, boolean disabled) {
    this.name = name;
    this.eventQueue = eventQueue;
    this.disabled = disabled;
  }

  @Override
  public final void trace(String message, Object argument) {
    delegate().trace(message, argument);
  }

  @Override
  public final void trace(String message, Object first, Object second) {
    delegate().trace(message, first, second);
  }

  @Override
  public final void debug(String message, Object first, Object second) {
    delegate().debug(message, first, second);
  }

  @Override
  public final void info(String message, Object first, Object second) {
    delegate().info(message, first, second);
  }

  @Override
  public final void trace(String message) {
    delegate().trace(message);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj != null) {
      Class<?> cls = obj.getClass();
      // Compares the exact class rather than using instanceof, so only another DelegatingLogger
      // with an equal name matches.
      if (DelegatingLogger.class == cls) {
        return this.name.equals(DelegatingLogger.class.cast(obj).name);
      }
    }
    return false;
  }

  @Override
  public final void error(Throwable throwable) {
    delegate().error(throwable);
  }

  @Override
  public final void debug(String message, Object argument) {
    delegate().debug(message, argument);
  }

  @Override
  public final String getName() {
    return this.name;
  }

  @Override
  public final void info(String message, Object... arguments) {
    delegate().info(message, arguments);
  }

  @Override
  public final int hashCode() {
    return this.name.hashCode();
  }

  @Override
  public final void error(String message, Throwable throwable) {
    delegate().error(message, throwable);
  }

  @Override
  public final void debug(String message) {
    delegate().debug(message);
  }

  @Override
  public final void info(String message) {
    delegate().info(message);
  }

  @Override
  public final void warn(Throwable throwable) {
    delegate().warn(throwable);
  }

  @Override
  public final void warn(Object message) {
    delegate().warn(message);
  }

  /**
   * Example: with delegate null and disabled false, the first call creates an EventDelegate, and
   * later calls return that same instance until a delegate is assigned.
   */
  public final Logger delegate() {
    if (this.delegate != null) {
      return this.delegate;
    }
    if (this.disabled) {
      return NOPLogger.NOP_LOGGER;
    }
    if (this.eventDelegate == null) {
      this.eventDelegate = new EventDelegate(this, this.eventQueue);
    }
    return this.eventDelegate;
  }

  public final boolean isDelegateLocationAware() {
    if (this.delegateLocationAware != null) {
      return this.delegateLocationAware;
    }
    try {
      // Calls delegate.getClass(), so this must run only after a delegate has been set.
      this.logMethod = this.delegate.getClass().getMethod("log", new Class[]{LoggingEvent.class});
      this.delegateLocationAware = Boolean.TRUE;
    } catch (NoSuchMethodException noSuchMethodException) {
      this.delegateLocationAware = Boolean.FALSE;
    }
    return this.delegateLocationAware;
  }
}
