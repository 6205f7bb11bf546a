// Stand-in for the graph library's parser selector: picks a parser for a value type.
package x.r.Y.input;

public interface ParserSelector {
  void select(ParserSelection selection);
}
