package app.graph.route;

/**
 * Marks the constructor of {@link ConfigRegistry} that its realizer class uses.
 */
final class RegistryAccess {
   /**
    * Private and never called; the class is used only as a type.
    */
   private RegistryAccess() {
   }
}
