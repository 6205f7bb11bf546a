// Stand-in for the graph library's GraphML read error.
package x.r.Y.input;

public class ReadException extends Exception {
  public ReadException(String message) {
    super(message);
  }

  public ReadException(String message, Throwable cause) {
    super(message, cause);
  }
}
