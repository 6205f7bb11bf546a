// Stand-in for the graph library's GraphML data serializer: the key's attributes, the value that
// lookupValue finds for an item, and writeDataValue, which writes it.
package x.r.Y.output;

import java.util.ArrayList;
import java.util.Collection;

public abstract class DataPropertySerializer {
  /** A new collection on each call, so subclasses may add to it. */
  public Collection getDataProperties() {
    return new ArrayList();
  }

  protected abstract void writeDataValue(WriteContext context, Object value) throws WriteException;

  protected abstract Object lookupValue(WriteContext context, Object item);
}
