package graphml.realizers.serializers;

import org.w3c.dom.Node;

import app.graph.route.CanvasPoint;
import x.r.Y.input.ParseContext;
import x.r.Y.input.ParseException;
import x.r.Y.output.WriteContext;
import x.r.Y.output.WriteException;
import x.r.Y.output.XmlWriter;

/**
 * Writes a node realizer's attributes (writeConfiguration) and children (writeContent), and reads
 * them back (readContent); the base writes and reads nothing of its own.
 */
public abstract class BaseNodeSerializer {
  /**
   * These hooks are empty, so a subclass overrides only the parts it writes or reads.
   */
  public void writeConfiguration(CanvasPoint realizer, XmlWriter writer, WriteContext context) {
  }

  /**
   * Nothing is thrown here; a subclass may throw WriteException.
   */
  public void writeContent(CanvasPoint realizer, XmlWriter writer, WriteContext context) throws WriteException {
  }

  public void readContent(CanvasPoint realizer, Node dataNode, ParseContext context) throws ParseException {
  }
}
