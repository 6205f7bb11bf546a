// Stand-in for the graph library's GraphML deserializer: reads the elements it knows and sets the
// event's result.
package x.r.Y.input;

public interface Deserializer {
  void deserialize(DeserializationEvent event) throws ParseException;
}
