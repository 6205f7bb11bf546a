package app.graph.route;

/**
 * Runs when a configuration is applied to a port realizer.
 */
public interface fD extends x.Y.fD {
   /**
    * Called with the realizer the configuration is applied to.
    */
   void apply(PortRealizer realizer);
}
