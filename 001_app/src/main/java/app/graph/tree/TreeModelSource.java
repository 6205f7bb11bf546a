package app.graph.tree;

/**
 * Takes the changes of a hierarchy.
 */
interface TreeModelSource {
   /**
    * Receives every change from fireTreeChange, batch markers included.
    */
   void dispatch(TreeChangeEvent event);
}
