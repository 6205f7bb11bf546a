/*
 * Checks PluginInfo's two factories. create must return exactly the values it was given.
 * createFromDescriptor must read a plugin descriptor, both a hand-made one and a plugin that
 * PluginManagerCore loaded from its plugin.xml. The tests pass fixed arguments such as 1, 2,
 * (short) 3 or 7L to the getters and check only the values they return.
 */
package com.intellij.ide.pluginInfo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.intellij.ide.plugins.IdeaPluginDescriptor;
import com.intellij.ide.plugins.PluginManagerCore;
import com.intellij.openapi.extensions.PluginId;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import org.junit.jupiter.api.Test;

class PluginInfoTest {
  @Test
  void createGivesBackTheValuesItWasGiven() {
    PluginId id = PluginId.getId("org.example.tools");
    Date date = new Date(1_700_000_000_000L);
    // The priority 3, the enabled flag false and a visibility supplier that returns true come back
    // through getPriority, isEnabled and isVisible.
    PluginInfo info = PluginInfo.create("Tools", id, "Utilities", date, 3, false, () -> true);

    assertEquals("Tools", info.getDisplayName(1, 2, (short) 3));
    assertSame(id, info.getPluginId(1, 2, (short) 3));
    assertEquals("Utilities", info.getCategory(7L));
    assertEquals(date, info.getDate(7L));
    assertEquals(3, info.getPriority(1, 2, (short) 3));
    assertFalse(info.isEnabled(1, 2, (short) 3));
    // create takes no description, so it reads back as null; it also reads as not bundled.
    assertNull(info.getDescription(1, 2, (short) 3));
    assertTrue(info.isVisible(7L));
    assertFalse(info.isBundled(7L));
  }

  @Test
  void createFromDescriptorReadsTheDescriptorAsItIsNow() {
    Descriptor descriptor = new Descriptor();
    PluginInfo info = PluginInfo.createFromDescriptor(descriptor);

    assertEquals("Remote tools", info.getDisplayName(1, 2, (short) 3));
    assertSame(descriptor.getPluginId(), info.getPluginId(1, 2, (short) 3));
    assertEquals("Remote development", info.getCategory(7L));
    assertEquals(descriptor.getReleaseDate(), info.getDate(7L));
    assertEquals("Tools for remote hosts", info.getDescription(1, 2, (short) 3));
    assertTrue(info.isBundled(7L));
    assertTrue(info.isEnabled(1, 2, (short) 3));
    // The flag is turned off after the info was made, so isEnabled must consult the descriptor on
    // each call rather than keep the value it saw at creation.
    descriptor.enabled = false;
    assertFalse(info.isEnabled(1, 2, (short) 3));
  }

  @Test
  void createFromDescriptorReadsCategoryDescriptionAndReleaseDateFromThePluginXml() {
    // Finds a loaded plugin by its id; orElseThrow fails the test if no such plugin is loaded.
    IdeaPluginDescriptor descriptor = Arrays.stream(PluginManagerCore.getPlugins())
        .filter(plugin -> plugin.getPluginId().getIdString().equals("com.intellij.ide.remote.tests")).findFirst().orElseThrow();
    PluginInfo info = PluginInfo.createFromDescriptor(descriptor);

    assertEquals("Remote development", info.getCategory(7L));
    assertEquals("Tools for remote hosts", info.getDescription(1, 2, (short) 3));
    // The expected release date is built by GregorianCalendar at midnight in the default time
    // zone.
    assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 1).getTime(), info.getDate(7L));
  }

  /**
   * A descriptor with fixed values; enabled is a plain field so that a test can change it after
   * the info exists.
   */
  private static final class Descriptor implements IdeaPluginDescriptor {
    private final Date releaseDate = new Date(1_600_000_000_000L);
    boolean enabled = true;

    @Override
    public PluginId getPluginId() {
      return PluginId.getId("org.example.remote");
    }

    @Override
    public String getName() {
      return "Remote tools";
    }

    @Override
    public String getCategory() {
      return "Remote development";
    }

    @Override
    public String getDescription() {
      return "Tools for remote hosts";
    }

    @Override
    public Date getReleaseDate() {
      return releaseDate;
    }

    @Override
    public String getProductCode() {
      return null;
    }

    @Override
    public boolean isBundled() {
      return true;
    }

    @Override
    public boolean isEnabled() {
      return enabled;
    }
  }
}
