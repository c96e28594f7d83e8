/*
 * Static helpers that report logging problems to standard error, read system properties, and
 * expose the caller class stack through a SecurityManager subclass.
 */
package logging.impl;

public final class LogUtil {
  public static CallerClassHelper securityManager;
  public static boolean securityManagerCreationAttempted;

  /**
   * Prefixes the message with the SLF4J tag; a null msg prints as "null" because String.valueOf
   * converts it first.
   */
  public static final void printInfo(String msg) {
    System.err.println("SLF4J: ".concat(String.valueOf(msg)));
  }

  public static final void printException(String msg, Throwable throwable) {
    System.err.println(msg);
    System.err.println("Reported exception:");
    // The stack trace also goes to standard error, since printStackTrace() with no argument writes
    // there.
    throwable.printStackTrace();
  }

  public static final class CallerClassHelper extends SecurityManager {
    @Override
    public final Class<?>[] getClassContext() {
      return super.getClassContext();
    }
  }

  /**
   * Returns null instead of throwing when a security manager forbids reading the property.
   */
  public static String getSystemProperty(String key) {
    try {
      return System.getProperty(key);
    } catch (SecurityException e) {
      return null;
    }
  }
}
