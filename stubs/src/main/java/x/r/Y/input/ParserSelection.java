// Stand-in for the graph library's parser selection: the value type to read and the parser chosen
// for it.
package x.r.Y.input;

public class ParserSelection {
  private final Class type;
  private Object parser;

  public ParserSelection(Class type) {
    this.type = type;
  }

  public Class getType() {
    return type;
  }

  public boolean isResolved() {
    return parser != null;
  }

  public Object getParser() {
    return parser;
  }

  public void setParser(Object parser) {
    this.parser = parser;
  }
}
