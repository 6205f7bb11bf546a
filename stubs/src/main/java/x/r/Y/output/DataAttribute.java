// Stand-in for the graph library's GraphML key attribute: name, namespace and value (the stand-in writer reads none).
package x.r.Y.output;

public class DataAttribute {
  public DataAttribute(String name, String namespace, String value) {
  }
}
