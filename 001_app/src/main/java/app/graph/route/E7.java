package app.graph.route;

/**
 * Answers whether a point lies inside a port realizer.
 */
public interface E7 extends x.Y.E7 {
   /**
    * The realizer is passed in, so one tester can serve many realizers.
    */
   boolean contains(PortRealizer realizer, double x, double y);
}
