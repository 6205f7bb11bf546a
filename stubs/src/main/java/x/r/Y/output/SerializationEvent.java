// Stand-in for the graph library's GraphML serialization event: one item to write, with its writer
// and context.
package x.r.Y.output;

public class SerializationEvent {
  private final WriteContext context;
  private final XmlWriter writer;
  private final Object item;
  private boolean handled;

  public SerializationEvent(WriteContext context, XmlWriter writer, Object item) {
    this.context = context;
    this.writer = writer;
    this.item = item;
  }

  public WriteContext getContext() {
    return context;
  }

  public XmlWriter getWriter() {
    return writer;
  }

  public Object getItem() {
    return item;
  }

  public boolean isHandled() {
    return handled;
  }

  public void setHandled(boolean handled) {
    this.handled = handled;
  }
}
