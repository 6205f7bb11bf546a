/*
 * Stores named RealizerConfig objects, each built by buildConfig from a map keyed by Class
 * objects, and hands them to PortRealizer instances. register builds and stores a config. find and
 * setConfig fetch a config by exact name, and lookup returns a single field of a stored config
 * chosen by the key class. apply is the shared path that puts a config on a realizer: the config's
 * applier runs first, if present, and the realizer is then invalidated and updated. Key classes
 * are loaded lazily and cached in static fields of PortRealizer.
 */
package app.graph.route;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * RealizerConfigRegistry keeps named configurations for {@link PortRealizer} instances.
 * A configuration can be registered using a {@link Map} where the
 * {@link Class} of a configuration item's type is associated with the
 * configuration item. The item must be an object of that type.
 */
public final class RealizerConfigRegistry {

  /**
   * Not stored in configs, so find("DEFAULT") fails unless a config with that name has been
   * registered.
   */
  private final RealizerConfig defaultConfig;

  Map configs;

  Set configNames;
    
  RealizerConfigRegistry() {
    defaultConfig = new RealizerConfig("DEFAULT");
    configs = new HashMap();
    // A read-only view of the key set rather than a copy, so names() reflects later register and
    // remove calls while callers cannot change it.
    configNames = Collections.unmodifiableSet(configs.keySet());
  }

  /**
   * Creates an empty map instance that can be used to configure this realizer's
   * styles.
   */
  public Map createMap() {
    // Nothing is stored, so the map has no effect until it is filled and passed to register.
    return new HashMap();
  }
    
  /**
   * Registers the given map as modification configuration under a given
   * short name.
   */
  public void register(String name, Map config) {
    // The map is read once into a new config, so later changes to the map are ignored. Registering
    // under an existing name replaces the earlier config.
    final RealizerConfig cfg = buildConfig(name, config);
    configs.put(name, cfg);
  }
    
  /**
   * Looks up the specified configuration using
   * the given case sensitive name.
   * @param name the name of the <code>Realizer</code>'s configuration.
   * @param key the type whose configuration item should be looked up.
   * @return the configuration item for the given type, or null if there is no such configuration or item.
   * @see #register(String,Map)
   */  
  public Object lookup(String name, final Class key) {
    // An unknown name makes HashMap.get return null, and the method then falls through to return
    // null.
    final RealizerConfig config = (RealizerConfig)configs.get(name);
    if (config != null) {
        // keys are compared by class identity
        if (key == (PortRealizer.fwClass != null ? PortRealizer.fwClass : (PortRealizer.fwClass = PortRealizer.loadClass("x.Y.fw")))) {
          return config.paintStyle;
        } else if (key == (PortRealizer.rTClass != null ? PortRealizer.rTClass : (PortRealizer.rTClass = PortRealizer.loadClass("x.Y.rT")))) {
          return config.nodeModel;
        } else if (key == (PortRealizer.dxClass != null ? PortRealizer.dxClass : (PortRealizer.dxClass = PortRealizer.loadClass("x.Y.dx")))) {
          return config.edgeModel;
        } else if (key == (PortRealizer.rJClass != null ? PortRealizer.rJClass : (PortRealizer.rJClass = PortRealizer.loadClass("x.Y.rJ")))) {
          return config.painterFactory;
        } else if (key == (PortRealizer.e7Class != null ? PortRealizer.e7Class : (PortRealizer.e7Class = PortRealizer.loadClass("x.Y.E7")))) {
          return config.containsTest;        
        } else if (key == (PortRealizer.ytClass != null ? PortRealizer.ytClass : (PortRealizer.ytClass = PortRealizer.loadClass("x.Y.YH")))) {
          return config.intersectionTest;
        } else if (key == (PortRealizer.gClass != null ? PortRealizer.gClass : (PortRealizer.gClass = PortRealizer.loadClass("x.Y.G")))) {
          return config.shapeModel;
        } else if (key == (PortRealizer.eAClass != null ? PortRealizer.eAClass : (PortRealizer.eAClass = PortRealizer.loadClass("x.Y.eA")))) {
          return config.textModel;
        } else if (key == (PortRealizer.xhClass != null ? PortRealizer.xhClass : (PortRealizer.xhClass = PortRealizer.loadClass("x.Y.xh")))) {
          return config.arrowModel;
        } else if (key == (PortRealizer.xZClass != null ? PortRealizer.xZClass : (PortRealizer.xZClass = PortRealizer.loadClass("x.Y.xZ")))) {
          return config.lineModel;  
        } else if (key == (PortRealizer.ylClass != null ? PortRealizer.ylClass : (PortRealizer.ylClass = PortRealizer.loadClass("x.Y.Yl")))) {
          return config.fillModel;
        } else if (key == (PortRealizer.hClass != null ? PortRealizer.hClass : (PortRealizer.hClass = PortRealizer.loadClass("x.Y.x.h")))) {
          return config.treeHandle;          
        } else if (key == (PortRealizer.exClass != null ? PortRealizer.exClass : (PortRealizer.exClass = PortRealizer.loadClass("x.Y.EX")))) {
          return config.configItem;
        } else if (key == (PortRealizer.fdClass != null ? PortRealizer.fdClass : (PortRealizer.fdClass = PortRealizer.loadClass("x.Y.fD")))) {
          return config.applier;
        } else if (key == (PortRealizer.x2Class != null ? PortRealizer.x2Class : (PortRealizer.x2Class = PortRealizer.loadClass("x.Y.x2")))) {
          return config.layoutModel;
        } else if (key == (PortRealizer.eqClass != null ? PortRealizer.eqClass : (PortRealizer.eqClass = PortRealizer.loadClass("x.Y.Eq")))) {
          return config.edgeLabelModel;
        } else if (key == (PortRealizer.eaClass != null ? PortRealizer.eaClass : (PortRealizer.eaClass = PortRealizer.loadClass("x.Y.Ea")))) {
          return config.edgeModelAdapter;
        }
    } 
    // Reached for an unknown name or an unmatched key class. A matching branch can also return
    // null when the map had no entry for that key.
    return null;
  }
  
  RealizerConfig getDefaultConfig() {
    return defaultConfig;
  }
  
  RealizerConfig find(String name) {
    final RealizerConfig config = (RealizerConfig)configs.get(name);
    // Unlike lookup, a missing name is an error here: on an empty registry, find("a") throws an
    // IllegalArgumentException that quotes a.
    if(config == null)
      throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"");     
    return config;
  }   
    
  /**
   * Assigns the specified configuration to the given realizer.
   * @param name The name of the configuration to use.    
   */    
  public void setConfig(PortRealizer realizer,String name) {
    final RealizerConfig config = find(name);
    // Identity comparison: setting the same name twice applies once. Once register replaces that
    // name, the new instance differs and is applied again.
    if(realizer.config != config) {
      realizer.config = config;
      apply(realizer);
    }
  }  
    
  /**
   * Returns an immutable set of all names of this registry.
   */
  public Set names() {
    return configNames;
  }
    
  /**
   * Removes the given map from the internal registry.
   */
  public void remove(String name) {
    // Realizers already holding this config keep it; only later lookups by name are affected.
    configs.remove(name);
  }

  static void apply(PortRealizer realizer) {
    // The applier runs before invalidate and update, so the refresh includes any changes it makes.
    if (realizer.config.applier != null) {
      realizer.config.applier.apply(realizer);
    }
    realizer.invalidate();
    realizer.update();
  }

  static void configure(PortRealizer realizer, String name, Map config) {
    // The built config goes on the realizer but is not added to configs.
    realizer.config = buildConfig(name, config);
    apply(realizer);
  }
  
  /**
   * A key missing from the map leaves its field null, and a value not of the cast type fails with
   * ClassCastException. For example, a map holding only an entry under the fD class yields a
   * config whose only non-null field is applier.
   */
  private static RealizerConfig buildConfig(String name, Map configMapping) {
    final RealizerConfig config = new RealizerConfig(name);
    // The key classes are cached in the same PortRealizer static fields that lookup reads, so both
    // methods compare against the same Class objects.
    config.paintStyle   = (fw)configMapping.get(PortRealizer.fwClass != null ? PortRealizer.fwClass : (PortRealizer.fwClass = PortRealizer.loadClass("x.Y.fw")));
    config.nodeModel    = (rT)configMapping.get(PortRealizer.rTClass != null ? PortRealizer.rTClass : (PortRealizer.rTClass = PortRealizer.loadClass("x.Y.rT")));
    config.edgeModel    = (dx)configMapping.get(PortRealizer.dxClass != null ? PortRealizer.dxClass : (PortRealizer.dxClass = PortRealizer.loadClass("x.Y.dx")));
    config.painterFactory    = (rJ)configMapping.get(PortRealizer.rJClass != null ? PortRealizer.rJClass : (PortRealizer.rJClass = PortRealizer.loadClass("x.Y.rJ")));
    config.containsTest    = (E7)configMapping.get(PortRealizer.e7Class != null ? PortRealizer.e7Class : (PortRealizer.e7Class = PortRealizer.loadClass("x.Y.E7")));
    config.intersectionTest    = (YH)configMapping.get(PortRealizer.ytClass != null ? PortRealizer.ytClass : (PortRealizer.ytClass = PortRealizer.loadClass("x.Y.YH")));
    config.shapeModel = (G)configMapping.get(PortRealizer.gClass != null ? PortRealizer.gClass : (PortRealizer.gClass = PortRealizer.loadClass("x.Y.G")));
    config.textModel = (eA)configMapping.get(PortRealizer.eAClass != null ? PortRealizer.eAClass : (PortRealizer.eAClass = PortRealizer.loadClass("x.Y.eA")));
    config.arrowModel = (xh)configMapping.get(PortRealizer.xhClass != null ? PortRealizer.xhClass : (PortRealizer.xhClass = PortRealizer.loadClass("x.Y.xh")));
    config.lineModel = (xZ)configMapping.get(PortRealizer.xZClass != null ? PortRealizer.xZClass : (PortRealizer.xZClass = PortRealizer.loadClass("x.Y.xZ")));    
    config.fillModel = (Yl)configMapping.get(PortRealizer.ylClass != null ? PortRealizer.ylClass : (PortRealizer.ylClass = PortRealizer.loadClass("x.Y.Yl")));
    config.treeHandle = (x.Y.x.h)configMapping.get(PortRealizer.hClass != null ? PortRealizer.hClass : (PortRealizer.hClass = PortRealizer.loadClass("x.Y.x.h")));
    config.configItem = (EX)configMapping.get(PortRealizer.exClass != null ? PortRealizer.exClass : (PortRealizer.exClass = PortRealizer.loadClass("x.Y.EX")));
    config.applier = (fD)configMapping.get(PortRealizer.fdClass != null ? PortRealizer.fdClass : (PortRealizer.fdClass = PortRealizer.loadClass("x.Y.fD")));
    config.layoutModel = (x2)configMapping.get(PortRealizer.x2Class != null ? PortRealizer.x2Class : (PortRealizer.x2Class = PortRealizer.loadClass("x.Y.x2")));
    config.edgeLabelModel = (Eq)configMapping.get(PortRealizer.eqClass != null ? PortRealizer.eqClass : (PortRealizer.eqClass = PortRealizer.loadClass("x.Y.Eq")));
    config.edgeModelAdapter = (Ea)configMapping.get(PortRealizer.eaClass != null ? PortRealizer.eaClass : (PortRealizer.eaClass = PortRealizer.loadClass("x.Y.Ea")));
    return config;
  }
}
