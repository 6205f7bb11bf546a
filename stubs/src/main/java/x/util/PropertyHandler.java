// Stand-in for the graph library's property handler: turns a property value into text and back.
package x.util;

public interface PropertyHandler {
  String toText(Object value);

  /** Throws IllegalArgumentException when the text is no value of the type. */
  Object fromText(Class type, String text);
}
