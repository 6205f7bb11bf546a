// Stand-in for the graph library's Bezier edge realizer type, which a configurable edge realizer is.
package x.Y;

public interface xV extends EdgeRealizer {
}
