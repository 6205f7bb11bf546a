// Stand-in for the graph library's GraphML deserialization event: one DOM node to read as a value of
// the given type; setting the result marks the event handled.
package x.r.Y.input;

import org.w3c.dom.Node;

public class DeserializationEvent {
  private final ParseContext context;
  private final Node xmlNode;
  private Object result;
  private boolean handled;

  public DeserializationEvent(Object source, ParseContext context, Node xmlNode, Class type) {
    this.context = context;
    this.xmlNode = xmlNode;
  }

  public ParseContext getContext() {
    return context;
  }

  public Node getXmlNode() {
    return xmlNode;
  }

  public Object getResult() {
    return result;
  }

  public void setResult(Object result) {
    this.result = result;
    this.handled = true;
  }

  public boolean isHandled() {
    return handled;
  }
}
