package app.graph.route;

/**
 * One named configuration of edge realizers: a component per configuration type, null where the
 * map had none.
 */
final class RealizerConfiguration {
   /**
    * The name is final; the components are left non-final so they can be filled after creation.
    */
   final String name;
   Y3 pathDrawer;
   z shapeDecorator;
   fV styleProvider;
   yL paintingFactory;
   E_ boundsCalculator;
   fl pathCalculator;
   yJ hitTester;
   oC intersectionTester;
   x0 selectionPainter;
   k portCalculator;
   Ei bendHandler;
   x1 handlePainter;
   es handleHitTester;
   yr initializer;
   oE labelProvider;
   e6 editSupport;

   RealizerConfiguration(String name) {
      this.name = name;
   }
}
