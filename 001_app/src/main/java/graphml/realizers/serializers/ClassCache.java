package graphml.realizers.serializers;

/**
 * Value classes resolved by name on first use.
 */
final class ClassCache {
  static Class stringClass;

  private ClassCache() {
  }

  static Class loadClass(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException ex) {
      // A missing class becomes an Error, so callers need not catch a checked exception.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}
