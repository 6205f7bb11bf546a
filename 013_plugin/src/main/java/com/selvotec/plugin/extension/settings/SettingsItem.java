/*
 * Declares operations for a settings item that holds child items, selected indices and a delay.
 */
package com.selvotec.plugin.extension.settings;

public interface SettingsItem {

    void addChild(SettingsItem child);

    int[] getSelectedIndices();

    long computeDelay(long delay);

    void setDelay(long delay);

    boolean containsChild(SettingsItem child);
}
