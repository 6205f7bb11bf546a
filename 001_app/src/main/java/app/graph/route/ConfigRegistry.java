/*
 * Keeps named realizer configurations, each a bundle of component objects looked up by component
 * class. A component map from createDefaults, extended with further entries, is handed to register
 * under a name. That name is later applied to a ConfigurableRealizer, or single components are
 * read back with get. Component classes come from static fields of ConfigurableRealizer, each
 * filled by classForName the first time it is needed and reused afterwards. The configs map is the
 * shared mutable state, and names is a live read-only view of its keys.
 */
package app.graph.route;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry {
   /**
    * Fallback configuration named DEFAULT, built with a DefaultBendHandler and a
    * DefaultPathCalculator. It is never stored in configs, and getDefaults returns this same
    * instance, so changes made through it are seen by every later caller.
    */
   private final RealizerConfiguration defaults = new RealizerConfiguration("DEFAULT");
    /**
     * Maps each name to its RealizerConfiguration; register fills it and unregister removes from
     * it. As a plain HashMap it keeps no order and allows a null name.
     */
    Map configs;
    /**
     * Unmodifiable view over the configs key set, so it follows later register and unregister
     * calls rather than holding a snapshot.
     */
    Set names;

   private ConfigRegistry() {
      this.defaults.bendHandler = new DefaultBendHandler();
      this.defaults.pathCalculator = new DefaultPathCalculator();
      this.configs = new HashMap();
      // Must be built after configs, since it wraps that map's key set.
      this.names = Collections.unmodifiableSet(this.configs.keySet());
   }

   /**
    * Returns a new mutable map holding exactly two entries, a DefaultBendHandler and a
    * DefaultPathCalculator, keyed by their component classes. These are the two components
    * register refuses to do without. Each call creates fresh instances, so callers may add to or
    * change the map freely.
    */
   public Map createDefaults() {
      Map components = new HashMap();

       Class bendHandlerType;
       try {
           // The class object is resolved only on the first call and cached in the static field.
           // An IllegalArgumentException thrown by the lookup propagates to the caller unchanged.
           if (ConfigurableRealizer.bendHandlerClass == null) {
              bendHandlerType = ConfigurableRealizer.bendHandlerClass = ConfigurableRealizer.classForName("x.Y.Ei");
           } else {
              bendHandlerType = ConfigurableRealizer.bendHandlerClass;
           }
       } catch (IllegalArgumentException e) {
           throw e;
       }

       components.put(bendHandlerType, new DefaultBendHandler());
       // Same lazy lookup, written inline, for the path calculator class.
       components.put(ConfigurableRealizer.pathCalculatorClass == null ? (ConfigurableRealizer.pathCalculatorClass = ConfigurableRealizer.classForName("x.Y.fl")) : ConfigurableRealizer.pathCalculatorClass, new DefaultPathCalculator());
      return components;
   }

   /**
    * Builds a fresh configuration from the map: each of the sixteen component slots takes the
    * value stored under its class key, or null when that key is absent. Entries under any other
    * key are ignored. A value of the wrong type under a known key fails its cast with
    * ClassCastException.
    */
   public void register(String name, Map components) {
      RealizerConfiguration config = new RealizerConfiguration(name);
      config.pathDrawer = (Y3)components.get(ConfigurableRealizer.pathDrawerClass == null ? (ConfigurableRealizer.pathDrawerClass = ConfigurableRealizer.classForName("x.Y.Y3")) : ConfigurableRealizer.pathDrawerClass);
      config.shapeDecorator = (z)components.get(ConfigurableRealizer.shapeDecoratorClass == null ? (ConfigurableRealizer.shapeDecoratorClass = ConfigurableRealizer.classForName("x.Y.z")) : ConfigurableRealizer.shapeDecoratorClass);
      config.styleProvider = (fV)components.get(ConfigurableRealizer.styleProviderClass == null ? (ConfigurableRealizer.styleProviderClass = ConfigurableRealizer.classForName("x.Y.fV")) : ConfigurableRealizer.styleProviderClass);
      config.paintingFactory = (yL)components.get(ConfigurableRealizer.paintingFactoryClass == null ? (ConfigurableRealizer.paintingFactoryClass = ConfigurableRealizer.classForName("x.Y.yL")) : ConfigurableRealizer.paintingFactoryClass);
      config.boundsCalculator = (E_)components.get(ConfigurableRealizer.boundsCalculatorClass == null ? (ConfigurableRealizer.boundsCalculatorClass = ConfigurableRealizer.classForName("x.Y.E_")) : ConfigurableRealizer.boundsCalculatorClass);
      config.pathCalculator = (fl)components.get(ConfigurableRealizer.pathCalculatorClass == null ? (ConfigurableRealizer.pathCalculatorClass = ConfigurableRealizer.classForName("x.Y.fl")) : ConfigurableRealizer.pathCalculatorClass);
      config.hitTester = (yJ)components.get(ConfigurableRealizer.hitTesterClass == null ? (ConfigurableRealizer.hitTesterClass = ConfigurableRealizer.classForName("x.Y.yJ")) : ConfigurableRealizer.hitTesterClass);
      config.intersectionTester = (oC)components.get(ConfigurableRealizer.intersectionTesterClass == null ? (ConfigurableRealizer.intersectionTesterClass = ConfigurableRealizer.classForName("x.Y.oC")) : ConfigurableRealizer.intersectionTesterClass);
      config.selectionPainter = (x0)components.get(ConfigurableRealizer.selectionPainterClass == null ? (ConfigurableRealizer.selectionPainterClass = ConfigurableRealizer.classForName("x.Y.x0")) : ConfigurableRealizer.selectionPainterClass);
      config.portCalculator = (k)components.get(ConfigurableRealizer.portCalculatorClass == null ? (ConfigurableRealizer.portCalculatorClass = ConfigurableRealizer.classForName("x.Y.k")) : ConfigurableRealizer.portCalculatorClass);
      config.bendHandler = (Ei)components.get(ConfigurableRealizer.bendHandlerClass == null ? (ConfigurableRealizer.bendHandlerClass = ConfigurableRealizer.classForName("x.Y.Ei")) : ConfigurableRealizer.bendHandlerClass);
      config.handlePainter = (x1)components.get(ConfigurableRealizer.handlePainterClass == null ? (ConfigurableRealizer.handlePainterClass = ConfigurableRealizer.classForName("x.Y.x1")) : ConfigurableRealizer.handlePainterClass);
      config.handleHitTester = (es)components.get(ConfigurableRealizer.handleHitTesterClass == null ? (ConfigurableRealizer.handleHitTesterClass = ConfigurableRealizer.classForName("x.Y.es")) : ConfigurableRealizer.handleHitTesterClass);
      config.initializer = (yr)components.get(ConfigurableRealizer.initializerClass == null ? (ConfigurableRealizer.initializerClass = ConfigurableRealizer.classForName("x.Y.yr")) : ConfigurableRealizer.initializerClass);
      config.labelProvider = (oE)components.get(ConfigurableRealizer.labelProviderClass == null ? (ConfigurableRealizer.labelProviderClass = ConfigurableRealizer.classForName("x.Y.oE")) : ConfigurableRealizer.labelProviderClass);
      config.editSupport = (e6)components.get(ConfigurableRealizer.editSupportClass == null ? (ConfigurableRealizer.editSupportClass = ConfigurableRealizer.classForName("x.Y.e6")) : ConfigurableRealizer.editSupportClass);

      // The checks run only after every slot has been read and before the put. A map missing
      // either required component therefore throws IllegalArgumentException and leaves configs
      // unchanged; an empty map fails the path calculator check first.
      try {
          if (config.pathCalculator == null) {
              throw new IllegalArgumentException("Need PathCalculator instance!");
          }
      } catch (IllegalArgumentException e) {
          throw e;
      }

      try {
          if (config.bendHandler == null) {
              throw new IllegalArgumentException("Need BendHandler instance!");
          }
      } catch (IllegalArgumentException e) {
          throw e;
      }

      // Registering a name that is already present replaces its earlier configuration.
      this.configs.put(name, config);
   }

   /**
    * Compares the class by identity with each cached component class in turn and returns the
    * matching slot. An unknown name yields null. So does a class that is none of the sixteen
    * component classes, even a subclass or superclass of one, and so does a slot left empty at
    * registration.
    */
   public Object get(String name, Class type) {
      RealizerConfiguration config = (RealizerConfiguration)this.configs.get(name);

       try {
          if (config == null) {
             return null;
          } else if (type == (ConfigurableRealizer.pathDrawerClass == null ? (ConfigurableRealizer.pathDrawerClass = ConfigurableRealizer.classForName("x.Y.Y3")) : ConfigurableRealizer.pathDrawerClass)) {
             return config.pathDrawer;
          } else if (type == (ConfigurableRealizer.shapeDecoratorClass == null ? (ConfigurableRealizer.shapeDecoratorClass = ConfigurableRealizer.classForName("x.Y.z")) : ConfigurableRealizer.shapeDecoratorClass)) {
             return config.shapeDecorator;
          } else if (type == (ConfigurableRealizer.styleProviderClass == null ? (ConfigurableRealizer.styleProviderClass = ConfigurableRealizer.classForName("x.Y.fV")) : ConfigurableRealizer.styleProviderClass)) {
             return config.styleProvider;
          } else if (type == (ConfigurableRealizer.paintingFactoryClass == null ? (ConfigurableRealizer.paintingFactoryClass = ConfigurableRealizer.classForName("x.Y.yL")) : ConfigurableRealizer.paintingFactoryClass)) {
             return config.paintingFactory;
          } else if (type == (ConfigurableRealizer.boundsCalculatorClass == null ? (ConfigurableRealizer.boundsCalculatorClass = ConfigurableRealizer.classForName("x.Y.E_")) : ConfigurableRealizer.boundsCalculatorClass)) {
             return config.boundsCalculator;
          } else if (type == (ConfigurableRealizer.pathCalculatorClass == null ? (ConfigurableRealizer.pathCalculatorClass = ConfigurableRealizer.classForName("x.Y.fl")) : ConfigurableRealizer.pathCalculatorClass)) {
             return config.pathCalculator;
          } else if (type == (ConfigurableRealizer.hitTesterClass == null ? (ConfigurableRealizer.hitTesterClass = ConfigurableRealizer.classForName("x.Y.yJ")) : ConfigurableRealizer.hitTesterClass)) {
             return config.hitTester;
          } else if (type == (ConfigurableRealizer.intersectionTesterClass == null ? (ConfigurableRealizer.intersectionTesterClass = ConfigurableRealizer.classForName("x.Y.oC")) : ConfigurableRealizer.intersectionTesterClass)) {
             return config.intersectionTester;
          } else if (type == (ConfigurableRealizer.selectionPainterClass == null ? (ConfigurableRealizer.selectionPainterClass = ConfigurableRealizer.classForName("x.Y.x0")) : ConfigurableRealizer.selectionPainterClass)) {
             return config.selectionPainter;
          } else if (type == (ConfigurableRealizer.portCalculatorClass == null ? (ConfigurableRealizer.portCalculatorClass = ConfigurableRealizer.classForName("x.Y.k")) : ConfigurableRealizer.portCalculatorClass)) {
             return config.portCalculator;
          } else if (type == (ConfigurableRealizer.bendHandlerClass == null ? (ConfigurableRealizer.bendHandlerClass = ConfigurableRealizer.classForName("x.Y.Ei")) : ConfigurableRealizer.bendHandlerClass)) {
             return config.bendHandler;
          } else if (type == (ConfigurableRealizer.handlePainterClass == null ? (ConfigurableRealizer.handlePainterClass = ConfigurableRealizer.classForName("x.Y.x1")) : ConfigurableRealizer.handlePainterClass)) {
             return config.handlePainter;
          } else if (type == (ConfigurableRealizer.handleHitTesterClass == null ? (ConfigurableRealizer.handleHitTesterClass = ConfigurableRealizer.classForName("x.Y.es")) : ConfigurableRealizer.handleHitTesterClass)) {
             return config.handleHitTester;
          } else if (type == (ConfigurableRealizer.initializerClass == null ? (ConfigurableRealizer.initializerClass = ConfigurableRealizer.classForName("x.Y.yr")) : ConfigurableRealizer.initializerClass)) {
             return config.initializer;
          } else if (type == (ConfigurableRealizer.labelProviderClass == null ? (ConfigurableRealizer.labelProviderClass = ConfigurableRealizer.classForName("x.Y.oE")) : ConfigurableRealizer.labelProviderClass)) {
             return config.labelProvider;
          } else {
             // Last candidate is the edit-support class; any class still unmatched yields null.
             return type == (ConfigurableRealizer.editSupportClass == null ? (ConfigurableRealizer.editSupportClass = ConfigurableRealizer.classForName("x.Y.e6")) : ConfigurableRealizer.editSupportClass) ? config.editSupport : null;
          }
       } catch (IllegalArgumentException e) {
          throw e;
       }
    }

   /**
    * Hands out the shared default instance itself, not a copy.
    */
   RealizerConfiguration getDefaults() {
      return this.defaults;
   }

   /**
    * An unknown name throws IllegalArgumentException with no message. If the realizer already
    * holds this exact configuration object, it returns early, so the initializer does not run a
    * second time. Otherwise the configuration is set, its initializer runs if present, and the
    * realizer is refreshed.
    */
   public void apply(ConfigurableRealizer realizer, String name) {
      RealizerConfiguration config = (RealizerConfiguration)this.configs.get(name);

       try {
          if (config == null) {
             throw new IllegalArgumentException();
          } else if (ConfigurableRealizer.configurationOf(realizer) == config) {
             return;
          }
       } catch (IllegalArgumentException e) {
          throw e;
       }

      // The configuration is set first because the initializer is read back through
      // configurationOf on the realizer.
      ConfigurableRealizer.setConfiguration(realizer, config);
      if (ConfigurableRealizer.configurationOf(realizer).initializer != null) {
         ConfigurableRealizer.configurationOf(realizer).initializer.initialize(realizer);
      }

      // Refresh runs after the initializer, so it sees whatever the initializer changed.
      realizer.refresh();
      if (CanvasPoint.alternateFlow) {
         throw new IllegalArgumentException();
      }
   }

   /**
    * Returns the same live view on every call; trying to modify it throws
    * UnsupportedOperationException.
    */
   public Set getNames() {
      return this.names;
   }

   /**
    * Removing a name that was never registered does nothing. The defaults field is not kept in
    * configs, so it is never removed here.
    */
   public void unregister(String name) {
      this.configs.remove(name);
   }

   /**
    * The RegistryAccess argument is not used; this constructor only delegates to the private one.
    */
   ConfigRegistry(RegistryAccess access) {
      this();
   }
}
