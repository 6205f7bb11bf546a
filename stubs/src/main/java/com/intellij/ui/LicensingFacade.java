// Stand-in for the host IDE platform's licensing facade: only its type is used (nothing here is licensed).
package com.intellij.ui;

public class LicensingFacade {
}
