package app.graph.route;

/**
 * One named configuration of port realizers: an item per configuration type, null where the map
 * had none.
 */
final class RealizerConfig {
   /**
    * The name is final; the items are left non-final so they can be filled after creation.
    */
   final String name;
   fw paintStyle;
   rT nodeModel;
   dx edgeModel;
   rJ painterFactory;
   E7 containsTest;
   YH intersectionTest;
   G shapeModel;
   eA textModel;
   xh arrowModel;
   xZ lineModel;
   Yl fillModel;
   x.Y.x.h treeHandle;
   EX configItem;
   fD applier;
   x2 layoutModel;
   Eq edgeLabelModel;
   Ea edgeModelAdapter;

   RealizerConfig(String name) {
      this.name = name;
   }
}
