package com.intellij.ide.settings.panels;

import com.intellij.ide.remote.proxy.BridgeEntry;
import com.intellij.ui.InlineBanner;
import com.intellij.ui.components.JBPanel;
import java.awt.BorderLayout;

/**
 * A settings panel over its model; its components are made by {@link #initComponents(long)}. The panel is
 * of medium size unless made small.
 */
public abstract class BasePanel<T extends BridgeEntry> extends JBPanel<BasePanel<T>> {
  public enum Size { MEDIUM, SMALL }

  protected final T model;
  protected Size clientHandle = Size.MEDIUM;

  /**
   * The unchecked cast makes no check at run time. A model of another BridgeEntry type is stored
   * without error and fails only where it is used as T.
   */
  @SuppressWarnings("unchecked")
  protected BasePanel(long key, BridgeEntry model) {
    this.model = (T) model;
  }

  /**
   * Package-private and abstract, so every concrete panel must be in this package.
   */
  abstract void initComponents(long key);

  /** The horizontal margin of the panel's content. */
  int getMargin(int keyHigh, int keyMid, short keyLow) {
    // Always 20, whatever the key parts.
    return 20;
  }

  JBPanel createPanel(long key) {
    // Returns a new panel on each call. Its BorderLayout places children by region constraint.
    return new JBPanel(new BorderLayout());
  }

  void applyBannerStyle(InlineBanner banner, int keyHigh, int keyMid, short keyLow) {
    // With opaque off, the banner paints no background of its own and the panel behind it shows
    // through.
    banner.setOpaque(false);
  }

  /** Whether a banner is laid over the content (the content then keeps clear of it). */
  boolean isBannerOverlay() {
    // The base never overlays, so content is laid out without room left for a banner.
    return false;
  }
}
