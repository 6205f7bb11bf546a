package com.intellij.ide.settings.panels;

public interface LicenseView {
}
