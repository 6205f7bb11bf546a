package graphml.realizers.serializers;

import org.w3c.dom.Node;

import app.graph.route.CanvasPoint;
import x.r.Y.input.ParseContext;
import x.r.Y.input.ParseException;
import x.r.Y.input.ReadException;
import x.r.Y.output.WriteContext;
import x.r.Y.output.WriteException;
import x.r.Y.output.XmlWriter;

/**
 * Writes a node realizer as one element: attributes from writeConfiguration, children from
 * writeContent. Reading makes a realizer of getRealizerClass and fills it through readContent.
 */
public abstract class BaseNodeSerializer {

  public abstract String getName();

  public abstract String getNamespace();

  public abstract Class getRealizerClass();

  public boolean canRead(Node dataNode, ParseContext context) {
    return dataNode.getNodeType() == Node.ELEMENT_NODE && getName().equals(dataNode.getLocalName())
        && getNamespace().equals(dataNode.getNamespaceURI());
  }

  public void write(CanvasPoint realizer, XmlWriter writer, WriteContext context) throws WriteException {
    writer.writeStartElement(getName(), getNamespace());
    writeConfiguration(realizer, writer, context);
    writeContent(realizer, writer, context);
    writer.writeEndElement();
  }

  public void writeConfiguration(CanvasPoint realizer, XmlWriter writer, WriteContext context) {
  }

  public void writeContent(CanvasPoint realizer, XmlWriter writer, WriteContext context) throws WriteException {
  }

  public CanvasPoint read(Node dataNode, ParseContext context) throws ReadException, ParseException {
    if (!canRead(dataNode, context)) {
      throw new ReadException("Not a " + getName() + " element: " + dataNode.getNodeName());
    }
    CanvasPoint realizer;
    try {
      realizer = (CanvasPoint)getRealizerClass().getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException ex) {
      throw new ReadException("Cannot create " + getRealizerClass().getName(), ex);
    }
    readContent(realizer, dataNode, context);
    return realizer;
  }

  public void readContent(CanvasPoint realizer, Node dataNode, ParseContext context) throws ParseException {
  }
}
