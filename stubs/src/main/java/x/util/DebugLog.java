// Stand-in for the graph library's debug log: writes messages to standard error.
package x.util;

public final class DebugLog {
  private DebugLog() {
  }

  public static void log(Object message) {
    System.err.println(message);
  }
}
