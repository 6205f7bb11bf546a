// Stand-in for the host IDE platform's agreement version (major.minor; unknown before any is accepted).
package com.intellij.ide.gdpr;

public record Version(int major, int minor) {
  public static final Version UNKNOWN = new Version(-1, -1);

  public boolean isUnknown() {
    return this.equals(UNKNOWN);
  }

  @Override
  public String toString() {
    return major + "." + minor;
  }
}
