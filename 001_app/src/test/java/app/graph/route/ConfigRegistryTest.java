/*
 * Exercises two configuration registries: the edge registry from ConfigurableRealizer, which maps
 * a name to a map of component types, and RealizerConfigRegistry, which applies a named map to a
 * PortRealizer. Each test registers a name, looks components up by type and applies the name to a
 * realizer. It then removes the name and checks what the realizer keeps.
 */
package app.graph.route;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ConfigRegistryTest {
   @Test
   void edgeConfigurationRoundTrip() {
      ConfigRegistry registry = ConfigurableRealizer.getConfigurationModel();
      List initialized = new ArrayList();
      Map components = registry.createDefaults();
      // The yr component adds each realizer it is given to initialized, so the list counts how
      // often the configuration is applied.
      components.put(x.Y.yr.class, (yr) initialized::add);
      registry.register("test.dashed", components);

      assertTrue(registry.getNames().contains("test.dashed"));
      assertSame(components.get(x.Y.Ei.class), registry.get("test.dashed", x.Y.Ei.class));
      // A type absent from the registered map yields null, as does an unregistered name.
      assertNull(registry.get("test.dashed", x.Y.z.class));
      assertNull(registry.get("test.unknown", x.Y.Ei.class));

      ConfigurableRealizer realizer = new ConfigurableRealizer();
      assertNull(realizer.getConfiguration());
      realizer.setConfiguration("test.dashed");
      // Setting the same name twice must not rerun the yr component, so initialized holds the
      // realizer once.
      realizer.setConfiguration("test.dashed");
      assertEquals("test.dashed", realizer.getConfiguration());
      assertEquals(List.of(realizer), initialized);

      registry.unregister("test.dashed");
      assertFalse(registry.getNames().contains("test.dashed"));
      // Unregistering leaves a realizer's current name in place, but setting that name again is
      // refused.
      assertEquals("test.dashed", realizer.getConfiguration());
      assertThrows(IllegalArgumentException.class, () -> realizer.setConfiguration("test.dashed"));
   }

   @Test
   void edgeConfigurationNeedsPathCalculatorAndBendHandler() {
      ConfigRegistry registry = ConfigurableRealizer.getConfigurationModel();
      Map components = registry.createDefaults();
      // Registration needs both an fl and an Ei entry; a map missing either is refused and nothing
      // is registered.
      components.remove(x.Y.fl.class);
      assertThrows(IllegalArgumentException.class, () -> registry.register("test.broken", components));
      components.put(x.Y.fl.class, new DefaultPathCalculator());
      components.remove(x.Y.Ei.class);
      assertThrows(IllegalArgumentException.class, () -> registry.register("test.broken", components));
      assertFalse(registry.getNames().contains("test.broken"));
   }

   @Test
   void portConfigurationRoundTrip() {
      RealizerConfigRegistry factory = new RealizerConfigRegistry();
      Map config = factory.createMap();
      // The fD entry sets a red fill, which setConfig applies to the realizer.
      config.put(x.Y.fD.class, (fD) r -> r.setFill(java.awt.Color.red));
      factory.register("test.red", config);
      assertSame(config.get(x.Y.fD.class), factory.lookup("test.red", x.Y.fD.class));
      assertNull(factory.lookup("test.red", x.Y.E7.class));

      PortRealizer realizer = new PortRealizer();
      factory.setConfig(realizer, "test.red");
      assertEquals(java.awt.Color.red, realizer.getFill());
      assertEquals("test.red", realizer.getConfiguration());

      factory.remove("test.red");
      assertFalse(factory.names().contains("test.red"));
      IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> factory.setConfig(realizer, "test.red"));
      // The failure message quotes the unknown name.
      assertTrue(e.getMessage().contains("\"test.red\""));
   }
}
