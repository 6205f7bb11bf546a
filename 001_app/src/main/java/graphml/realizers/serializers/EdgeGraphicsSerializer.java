/*
 * Writes edge graphics as a data property tagged with the type attribute "edgegraphics".
 * lookupValue maps an edge to its realizer taken from the graph, and writeDataValue writes a value
 * only when it is an EdgeRealizer.
 */
package graphml.realizers.serializers;

import java.util.Collection;

import app.graph.route.Layouter;
import x.Y.EdgeRealizer;
import x.base.NodeLink;
import x.r.Y.output.DataAttribute;
import x.r.Y.output.DataPropertySerializer;
import x.r.Y.output.WriteContext;
import x.r.Y.output.WriteException;

public class EdgeGraphicsSerializer extends DataPropertySerializer {
  public Collection getDataProperties() {
    Collection dataProperties = super.getDataProperties();
    dataProperties.add(new DataAttribute("yfiles.type", null, "edgegraphics"));
    return dataProperties;
  }

  protected void writeDataValue(WriteContext context, Object value)
      throws WriteException {
    if(value instanceof EdgeRealizer) {
      // Any other value, null included, writes nothing.
      context.writeObject(value);
    }
  }

  protected Object lookupValue(WriteContext context, Object value) {
    // the value is an edge; hand out the graph's realizer for it
    NodeLink edge = (NodeLink)value;
    // Throws ClassCastException if the item is not a NodeLink or the graph is not a Layouter.
    return ((Layouter)context.getGraph()).getRealizer(edge);
  }


}
