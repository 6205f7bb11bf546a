/*
 * Offers point, path and interval parsers, in that order, to a parser selection request. A
 * candidate is set only while the context is not yet resolved, so an earlier parser that accepts
 * the type takes priority over a later one.
 */
package graphml.realizers.serializers;

import x.r.Y.input.ParserSelection;
import x.r.Y.input.ParserSelector;

class DefaultParserSelector implements ParserSelector {
  private final GraphmlSupport owner;

  DefaultParserSelector(GraphmlSupport owner) {
    this.owner = owner;
  }

  public void select(ParserSelection context) {
    // Fresh parser instances are built on each call, even when they go unused.
    PointParser pointParser = new PointParser();
    if (!context.isResolved() && pointParser.accepts(context.getType())) {
      context.setParser(pointParser);
    }

    PathParser pathParser = new PathParser();
    if (!context.isResolved() && pathParser.accepts(context.getType())) {
      context.setParser(pathParser);
    }

    IntervalParser intervalParser = new IntervalParser();
    if (!context.isResolved() && intervalParser.accepts(context.getType())) {
      context.setParser(intervalParser);
    }
  }
}
