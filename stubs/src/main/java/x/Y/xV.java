// Stand-in for the graph library's Bezier edge realizer.
package x.Y;

public class xV implements EdgeRealizer {
}
