// Stand-in for the graph library's GraphML write context: the writer, the graph being written and the
// serialization handlers that writeObject asks in turn.
package x.r.Y.output;

import java.util.ArrayList;
import java.util.List;

public class WriteContext {
  private final XmlWriter writer;
  private final Object graph;
  private final List<SerializationHandler> handlers = new ArrayList<>();

  public WriteContext(XmlWriter writer, Object graph) {
    this.writer = writer;
    this.graph = graph;
  }

  public Object getGraph() {
    return graph;
  }

  public void addSerializationHandler(SerializationHandler handler) {
    handlers.add(handler);
  }

  /** Hands the item to each handler in turn until one handles it. */
  public void writeObject(Object item) throws WriteException {
    SerializationEvent event = new SerializationEvent(this, writer, item);
    for (SerializationHandler handler : handlers) {
      handler.handle(event);
      if (event.isHandled()) {
        return;
      }
    }
    throw new WriteException("No serializer for " + (item == null ? "null" : item.getClass().getName()));
  }
}
