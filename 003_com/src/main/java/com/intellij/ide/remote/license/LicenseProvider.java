/*
 * Declares a memberless class, so an instance carries no licence data or other state.
 */
package com.intellij.ide.remote.license;

public class LicenseProvider {
}
