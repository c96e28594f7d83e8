/*
 * Mutable holder that pairs a log event name with its argument array and an optional throwable.
 */
package logging.impl;

public final class LogEvent {
  public String name;
  public Object[] arguments;
  public Throwable throwable;

  public LogEvent(String name, Object[] arguments, Throwable throwable) {
    this.name = name;
    this.throwable = throwable;
    this.arguments = arguments;
  }
}
