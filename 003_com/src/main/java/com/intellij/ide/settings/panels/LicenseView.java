/*
 * Something that can be refreshed, given a long handle.
 */
package com.intellij.ide.settings.panels;

public interface LicenseView {
  void refresh(long handle);
}
