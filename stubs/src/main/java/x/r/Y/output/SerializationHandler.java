// Stand-in for the graph library's GraphML serialization handler: writes the items it knows and marks
// the event handled.
package x.r.Y.output;

public interface SerializationHandler {
  void handle(SerializationEvent event) throws WriteException;
}
