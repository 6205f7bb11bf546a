/*
 * Contract for a serializer that reads and writes EdgeRealizer items as GraphML elements
 * identified by a name and namespace, and tells whether it can handle a given item or node.
 * readValue builds a realizer from a node, and readItem fills one that already exists.
 */
package graphml.realizers.serializers;

import org.w3c.dom.Node;

import x.Y.EdgeRealizer;
import x.r.Y.input.ParseContext;
import x.r.Y.input.ParseException;
import x.r.Y.input.ReadException;
import x.r.Y.output.WriteContext;
import x.r.Y.output.WriteException;
import x.r.Y.output.XmlWriter;

public interface GraphmlSerializer {

  /**
   * Returns the element name to be used.
   */
  String getName();

  /**
   * Returns the namespace to be used.
   */
  String getNamespace();

  String getLabel();

  /**
   * Returns the realizer class 
   */
  Class getRealizerClass();

  void readItem(EdgeRealizer item, Node yDataNode, ParseContext handler) throws ParseException;

  void writeItem(EdgeRealizer item, XmlWriter handler,
                 WriteContext context) throws WriteException;

  void writeAttributes(EdgeRealizer item, XmlWriter handler,
                       WriteContext context);

  /**
   * The can-write and can-read checks let a caller pick a serializer for writing an item or
   * reading a node.
   */
  boolean canWrite(EdgeRealizer item, WriteContext formatHandler);

  boolean canRead(Node yDataNode, ParseContext diHandler);

  EdgeRealizer readValue(Node yDataNode, ParseContext handler) throws ReadException, ParseException;

}
