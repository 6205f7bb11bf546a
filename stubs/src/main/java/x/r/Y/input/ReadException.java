// Stand-in for the graph library's GraphML read error.
package x.r.Y.input;

public class ReadException extends Exception {
}
