/*
 * Serializes strings as the "String" primitive element: null is written as empty text, and the
 * text read back is returned unchanged.
 */
package graphml.realizers.serializers;

import x.r.Y.input.ParseException;
import x.r.Y.output.WriteContext;

final class StringSerializer extends PrimitiveSerializer {
  StringSerializer() {
    super("String");
  }

  String formatValue(Object value) {
    return value == null ? "" : (String)value;
  }

  protected Class getValueType(WriteContext context) {
     // The String class is loaded once into ClassCache and reused on later calls.
     return ClassCache.stringClass == null ? ClassCache.stringClass = ClassCache.loadClass("java.lang.String") : ClassCache.stringClass;
  }

  Object convert(String contextDescriptor, String content) throws ParseException {
    return content;
  }
}
