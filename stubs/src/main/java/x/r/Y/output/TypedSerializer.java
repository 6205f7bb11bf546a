// Stand-in for the graph library's GraphML serializer for the values of one type.
package x.r.Y.output;

public abstract class TypedSerializer implements SerializationHandler {
  protected abstract Class getValueType(WriteContext context);

  public abstract void serialize(Object value, XmlWriter writer, WriteContext context) throws WriteException;

  /** Writes items of the value type and marks them handled; other items are left to other handlers. */
  public void handle(SerializationEvent event) throws WriteException {
    if (getValueType(event.getContext()).isInstance(event.getItem())) {
      serialize(event.getItem(), event.getWriter(), event.getContext());
      event.setHandled(true);
    }
  }
}
