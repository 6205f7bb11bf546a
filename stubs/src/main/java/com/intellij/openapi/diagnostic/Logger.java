// Stand-in for the host IDE platform's logger: writes to standard error. Trace and debug output
// is off, as in the host's default configuration.
package com.intellij.openapi.diagnostic;

public class Logger {
  private final String category;

  public Logger(String category) {
    this.category = category;
  }

  public static Logger getInstance(Class<?> category) {
    // The category is the bare class name here, while the platform's own Logger.getInstance(Class)
    // puts a '#' before the class name.
    return new Logger(category.getName());
  }

  public boolean isTraceEnabled() {
    return false;
  }

  public boolean isDebugEnabled() {
    return false;
  }

  public void trace(String message) {
  }

  public void trace(Throwable t) {
  }

  public void debug(String message) {
  }

  public void debug(String message, Throwable t) {
  }

  public void info(String message) {
    log("INFO", message, null);
  }

  public void warn(String message) {
    log("WARN", message, null);
  }

  public void warn(Throwable t) {
    log("WARN", t.getMessage(), t);
  }

  public void warn(String message, Throwable t) {
    log("WARN", message, t);
  }

  public void error(String message) {
    log("ERROR", message, null);
  }

  public void error(Throwable t) {
    log("ERROR", t.getMessage(), t);
  }

  public void error(String message, Throwable t) {
    log("ERROR", message, t);
  }

  public static Logger getInstance(String category) {
    return new Logger(category);
  }

  public void debug(Throwable t) {
  }

  private void log(String level, String message, Throwable t) {
    System.err.println(level + " [" + category + "] " + message);
    if (t != null) t.printStackTrace();
  }

  public void info(String message, Throwable t) {
    log("INFO", message, t);
  }
}
