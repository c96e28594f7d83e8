/*
 * Factory that returns the shared no-op logger for any name, ignoring the name.
 */
package logging.impl;

import logging.Logger;
import logging.LoggerFactory;

import org.slf4j.helpers.NOPLogger;

public final class NopLoggerFactory implements LoggerFactory {
  @Override
  public final Logger getLogger(String name) {
    return NOPLogger.NOP_LOGGER;
  }
}
