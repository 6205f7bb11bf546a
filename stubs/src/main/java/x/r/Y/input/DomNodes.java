// Stand-in for the graph library's DOM helper: resolves a stored node to the element that holds its
// data.
package x.r.Y.input;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class DomNodes {
  private DomNodes() {
  }

  /** A document gives its root element, an attribute its element; anything but an element gives null. */
  public static Node resolve(Node node) {
    if (node instanceof Document) {
      return ((Document)node).getDocumentElement();
    }
    if (node instanceof Attr) {
      return ((Attr)node).getOwnerElement();
    }
    return node != null && node.getNodeType() == Node.ELEMENT_NODE ? node : null;
  }
}
