package graphml.realizers.serializers;

import x.r.Y.input.ParseContext;

/**
 * Boolean flags that a reader sets as parse context properties.
 */
final class ParseFlags {
  private ParseFlags() {
  }

  static boolean isSet(ParseContext reader, Object key) {
    // Only Boolean.TRUE counts; an absent, null or other value reads as not set.
    return Boolean.TRUE.equals(reader.getProperty(key));
  }
}
