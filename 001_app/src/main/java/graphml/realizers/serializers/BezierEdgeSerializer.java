/*
 * Supplies the element name, the namespace and a lazily loaded realizer class for Bezier edges,
 * caching the class in a static field so the class lookup runs only while the field is still null.
 */
package graphml.realizers.serializers;

public class BezierEdgeSerializer extends BaseEdgeSerializer {

  static Class realizerClass;

  public String getName() {
    return "BezierEdge";
  }

  public String getNamespace() {
    return "http://www.yworks.com/xml/graphml";
  }

  public Class getRealizerClass() {
    if (realizerClass == null) {
      realizerClass = loadClass("x.Y.xV");
    }
    return realizerClass;
  }

  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // An unchecked NoClassDefFoundError replaces the checked exception, so getRealizerClass
      // needs no throws clause.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
