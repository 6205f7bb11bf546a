/*
 * Keeps DOM nodes registered by id and turns each into a value only the first time it is resolved,
 * then returns the cached value.
 */
package graphml.realizers.serializers;

import java.util.HashMap;

import org.w3c.dom.Node;

import x.r.Y.input.DeserializationEvent;
import x.r.Y.input.Deserializer;
import x.r.Y.input.DomNodes;
import x.r.Y.input.ParseContext;
import x.r.Y.input.ParseException;

class NodeValueCache implements ReferenceResolver {
  private HashMap entries = new HashMap();


  // entries are deserialized lazily on their first lookup
  public Object resolve(String id, Deserializer serializer, Class type,
                        ParseContext handler)
      throws ParseException {
    CacheEntry cacheEntry = (CacheEntry)entries.get(id);
    if (cacheEntry == null) {
      // An id that was never registered yields null.
      return null;
    }
    if (!CacheEntry.isResolved(cacheEntry)) {
      Node dataNode = DomNodes.resolve(CacheEntry.getNode(cacheEntry));
      if (dataNode != null) {
        if (serializer != null) {
          DeserializationEvent context = new DeserializationEvent(this, handler, dataNode, type);
          serializer.deserialize(context);
          // An unhandled event still marks the entry resolved, so later calls return its unset
          // value without deserializing again.
          if (context.isHandled()) {
            CacheEntry.setValue(cacheEntry, context.getResult());
          }
        } else {
          CacheEntry.setValue(cacheEntry,
              handler.deserialize(handler, dataNode, type));
        }
        CacheEntry.setResolved(cacheEntry, true);
      } else {
        // Without a resolved DOM node the entry stays unresolved, so a later call tries again.
        CacheEntry.setValue(cacheEntry, null);
        return null;
      }
    }
    return CacheEntry.getValue(cacheEntry);
  }

  public void register(String id, Node dataNode) {
    CacheEntry cacheEntry = new CacheEntry();
    CacheEntry.setNode(cacheEntry, dataNode);
    entries.put(id, cacheEntry);
  }

}
