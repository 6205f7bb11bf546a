// Stand-in for the graph library's GraphML data serializer: the key's attributes, and write, which
// the library's GraphML writer calls for each item: it writes the value that lookupValue finds.
package x.r.Y.output;

import java.util.ArrayList;
import java.util.Collection;

public abstract class DataPropertySerializer {
  /** A new collection on each call, so subclasses may add to it. */
  public Collection getDataProperties() {
    return new ArrayList();
  }

  public void write(WriteContext context, Object item) throws WriteException {
    writeDataValue(context, lookupValue(context, item));
  }

  protected abstract void writeDataValue(WriteContext context, Object value) throws WriteException;

  protected abstract Object lookupValue(WriteContext context, Object item);
}
