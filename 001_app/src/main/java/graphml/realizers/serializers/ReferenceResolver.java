package graphml.realizers.serializers;

import org.w3c.dom.Node;

import x.r.Y.input.Deserializer;
import x.r.Y.input.ParseContext;
import x.r.Y.input.ParseException;

/**
 * Resolves ids of shared values to the values read from their DOM nodes.
 */
interface ReferenceResolver {
  Object resolve(String id, Deserializer serializer, Class type, ParseContext handler) throws ParseException;

  void register(String id, Node dataNode);
}
