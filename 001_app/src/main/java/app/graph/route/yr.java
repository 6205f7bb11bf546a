package app.graph.route;

/**
 * Runs when a configuration is applied to a realizer.
 */
public interface yr extends x.Y.yr {
   /**
    * Called with the realizer the configuration is applied to.
    */
   void initialize(ConfigurableRealizer realizer);
}
