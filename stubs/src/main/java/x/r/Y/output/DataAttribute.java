// Stand-in for the graph library's GraphML key attribute: name, namespace and value.
package x.r.Y.output;

public class DataAttribute {
  private final String name;
  private final String namespace;
  private final String value;

  public DataAttribute(String name, String namespace, String value) {
    this.name = name;
    this.namespace = namespace;
    this.value = value;
  }
}
