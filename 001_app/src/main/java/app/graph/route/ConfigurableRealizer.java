package app.graph.route;

/**
 * An edge drawing whose components come from a named configuration of the shared
 * {@link ConfigRegistry}; a new one has the registry's defaults.
 */
public class ConfigurableRealizer extends EdgeFigure implements x.Y.xV {
   static Class pathDrawerClass;
   static Class shapeDecoratorClass;
   static Class styleProviderClass;
   static Class paintingFactoryClass;
   static Class boundsCalculatorClass;
   static Class pathCalculatorClass;
   static Class hitTesterClass;
   static Class intersectionTesterClass;
   static Class selectionPainterClass;
   static Class portCalculatorClass;
   static Class bendHandlerClass;
   static Class handlePainterClass;
   static Class handleHitTesterClass;
   static Class initializerClass;
   static Class labelProviderClass;
   static Class editSupportClass;

   /**
    * One registry for all realizers, so its defaults object is shared.
    */
   private static final ConfigRegistry configurationModel = new ConfigRegistry((RegistryAccess) null);

   private RealizerConfiguration configuration;

   public ConfigurableRealizer() {
      // Holds the defaults object itself. getConfiguration relies on this identity.
      configuration = configurationModel.getDefaults();
   }

   public static ConfigRegistry getConfigurationModel() {
      return configurationModel;
   }

   /**
    * The name of the configuration, or null while the realizer has the defaults.
    */
   public String getConfiguration() {
      // Compared by identity, so a named configuration with the same content as the defaults still
      // gives its name.
      return configuration == configurationModel.getDefaults() ? null : configuration.name;
   }

   public void setConfiguration(String name) {
      configurationModel.apply(this, name);
   }

   static RealizerConfiguration configurationOf(ConfigurableRealizer realizer) {
      return realizer.configuration;
   }

   static void setConfiguration(ConfigurableRealizer realizer, RealizerConfiguration configuration) {
      realizer.configuration = configuration;
   }

   /**
    * A new configuration shows at the next paint.
    */
   void refresh() {
      // Sets the changed flag, which asks for the repaint.
      setChanged(true);
   }

   /**
    * Class objects are loaded on first use and cached in the static fields. A failed load surfaces
    * as NoClassDefFoundError.
    */
   static Class classForName(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         // Turns the checked exception into an Error, so callers have no catch to write.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
