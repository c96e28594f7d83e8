/*
 * Factory that caches one DelegatingLogger per name. Every logger it creates shares a single
 * unbounded event queue and receives the current initialized value as its disabled flag.
 */
package logging.impl;

import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

import logging.Logger;
import logging.LoggerFactory;
import logging.event.EventRecord;

public final class LoggerRegistry implements LoggerFactory {
  public final LinkedBlockingQueue<EventRecord> eventQueue;
  public boolean initialized = false;
  public final HashMap loggers;

  {
    this.loggers = new HashMap();
    this.eventQueue = new LinkedBlockingQueue<>();
  }

  @Override
  public final synchronized Logger getLogger(String name) {
    DelegatingLogger delegatingLogger;
    delegatingLogger = (DelegatingLogger) this.loggers.get(name);
    if (delegatingLogger == null) {
      delegatingLogger = new DelegatingLogger(name, this.eventQueue, this.initialized);
      this.loggers.put(name, delegatingLogger);
    }
    return delegatingLogger;
  }
}
