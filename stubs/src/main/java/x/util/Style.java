// Stand-in for the graph library's style: named values, read back by name.
package x.util;

import java.util.HashMap;
import java.util.Map;

public class Style {
  private final Map values = new HashMap();

  public Object get(String name) {
    return values.get(name);
  }

  public void put(String name, Object value) {
    values.put(name, value);
  }
}
