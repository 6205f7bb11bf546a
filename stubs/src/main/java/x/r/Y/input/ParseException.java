// Stand-in for the graph library's GraphML parse error.
package x.r.Y.input;

public class ParseException extends Exception {
  public ParseException(String message) {
    super(message);
  }

  public ParseException(String message, Throwable cause) {
    super(message, cause);
  }
}
