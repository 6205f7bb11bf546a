// Stand-in for the graph library's value holder: the item a parser puts a read value into.
package x.Y;

public class ValueHolder {
  private Object value;

  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
  }
}
