// Stand-in for the graph library's GraphML parse context: lookups by type, parse properties, the
// deserializers that deserialize asks in turn, and the parser selectors.
package x.r.Y.input;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Node;

public class ParseContext {
  private final Map<Class<?>, Object> lookups = new HashMap<>();
  private final Map<Object, Object> properties = new HashMap<>();
  private final List<Deserializer> deserializers = new ArrayList<>();
  private final List<ParserSelector> parserSelectors = new ArrayList<>();

  public void register(Class<?> type, Object value) {
    lookups.put(type, value);
  }

  public Object lookup(Class<?> type) {
    return lookups.get(type);
  }

  public void setProperty(Object key, Object value) {
    properties.put(key, value);
  }

  public Object getProperty(Object key) {
    return properties.get(key);
  }

  public void addDeserializer(Deserializer deserializer) {
    deserializers.add(deserializer);
  }

  public void addParserSelector(ParserSelector selector) {
    parserSelectors.add(selector);
  }

  /** Hands the node to each deserializer in turn until one sets a result. */
  public Object deserialize(ParseContext context, Node node, Class type) throws ParseException {
    DeserializationEvent event = new DeserializationEvent(this, context, node, type);
    for (Deserializer deserializer : deserializers) {
      deserializer.deserialize(event);
      if (event.isHandled()) {
        return event.getResult();
      }
    }
    throw new ParseException("No deserializer for " + node.getNodeName());
  }

  /** The parser that the selectors pick for the type, or null. */
  public Object selectParser(Class type) {
    ParserSelection selection = new ParserSelection(type);
    for (ParserSelector selector : parserSelectors) {
      selector.select(selection);
    }
    return selection.getParser();
  }
}
