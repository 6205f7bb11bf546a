package app.graph.tree;

/**
 * Marks the constructors that the owning classes of this package use.
 */
final class AccessMarker {
   /**
    * No instance is ever made, so a marker parameter can only receive null.
    */
   private AccessMarker() {
   }
}
